/*
 * Shows one ad image in a centered, dialog-sized window and hands taps on it to
 * BannerNavigationJumpHelper. onCreate applies the Android 8.0 orientation workaround before
 * super.onCreate, then sets the layout, runs initParams and finally initViews. initParams sizes
 * the window and parses the ad from the JSON "dataBean" extra, and initViews reads both results,
 * so the two must run in that order. On API 26 with a translucent or floating theme,
 * fixed-orientation requests are dropped and the activity's own orientation record is reset
 * through reflection instead.
 */
package com.telneria.xshop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.PixUtils;
import com.telneria.xshop.R;
import com.telneria.xshop.helper.BannerNavigationJumpHelper;
import com.telneria.xshop.model.response.ADBannerModel;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class XShopImgDialogActivity extends AppCompatActivity {

    private ADBannerModel.DataBean adDataBean;
    private ImageView mImgActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, which is why it sits ahead of
        // super.onCreate and the layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // android 8.0，透明主题&指定了方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // The result is only logged; a false result leaves the orientation that the manifest
            // or theme asked for.
            boolean result = fixOrientation();
            LogUtils.i("base", "onCreate fixOrientation when Oreo, result = " + result);
        }

        // super.onCreate runs after the orientation field has been rewritten, so the base class
        // sees the unspecified value.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_img);

        initParams();

        initViews();
    }

    /**
     * 8.0上使用默认转屏模式
     */
    private boolean fixOrientation() {
        // Rewrites the screenOrientation of Activity's private mActivityInfo to UNSPECIFIED; any
        // reflection failure is caught, printed and reported as false.
        try {
            @SuppressLint("PrivateApi")
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 兼容替换动料 -> 场景：适配android8.0
     * 避免动料 在 android 8.0上的崩溃问题
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            LogUtils.i("base", "avoid calling setRequestedOrientation when Oreo.");
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * 兼容替换动料 -> 场景：适配android8.0
     * 判断动料是否是 透明主题
     */
    private boolean isTranslucentOrFloating() {
        // Reads the platform's internal Window styleable, resolves it against this activity's
        // theme, and asks the hidden static ActivityInfo.isTranslucentOrFloating; any exception
        // leaves the answer false. It is called both from onCreate and from
        // setRequestedOrientation.
        boolean isTranslucentOrFloating = false;
        try {
            @SuppressLint("PrivateApi")
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] windowStyleable = (int[]) windowField.get(null);
            final TypedArray ta = obtainStyledAttributes(windowStyleable);
            @SuppressLint("PrivateApi") Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }


    protected void initParams() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 90% of the screen, truncated to int; for example a 1080 px wide screen
        // gives 972 px. The height follows the content.
        lp.width = (int) (PixUtils.screenWidth() * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // The view lookup works here only because setContentView already ran in onCreate.
        mImgActivity = findViewById(R.id.iv_activity);
        Intent intent = getIntent();
        if (intent != null) {
            String dataBean = intent.getStringExtra("dataBean");
            if (!TextUtils.isEmpty(dataBean)) {
                // If the extra is missing or empty, adDataBean stays null and initViews binds
                // neither the image nor its click.
                adDataBean = new Gson().fromJson(dataBean, ADBannerModel.DataBean.class);
            }
        }
    }

    protected void initViews() {
        if (adDataBean != null) {
            // The same placeholder mipmap serves as both the loading image and the error image.
            ImageLoaderManager.getInstance().displayImageForView(mImgActivity, adDataBean.getBackgroundImage(), R.mipmap.bg_xshop_placeholder_ad, R.mipmap.bg_xshop_placeholder_ad);
            mImgActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToView();
                }
            });
        }
        // The close button is wired even when no ad data arrived, so the dialog can always be
        // dismissed.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void jumpToView() {
        BannerNavigationJumpHelper.jumpByAddress(this, adDataBean);
        // The dialog closes after the jump only if the user is logged in, the address type is 2 or
        // the login state is 0; in any other case it stays open behind whatever the jump opened.
        if (LoginUtils.getInstance().isLogin() || adDataBean.getAddressType() == 2 || adDataBean.getLoginState() == 0) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 removes the exit animation on every finish, whether from the close
        // button or after a jump.
        overridePendingTransition(0, 0);
    }
}
