/*
 * Abstract base for SDK screens. onCreate registers the activity with AppHolder, sets a shared
 * layout with a title bar and a content frame, and then either inflates the subclass layout into
 * the frame or lets the subclass add its own views. ButterKnife binds the title bar views only
 * after the content exists. The status bar is then styled, and the subclass hooks run in the order
 * configToolBar, beforeInitData, initData. The class also offers a progress dialog that hides
 * itself after a timeout, title bar helpers, and hiding of the keyboard when a touch lands outside
 * the focused EditText.
 */
package com.telneria.gwyc.sdk.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.utils.view.XqcProgressDialog;

public abstract class BaseActivity extends AppCompatActivity {

    //handler的消息标记
    private static final int HANDLER_CODE_HIDE_PROCESS = 1;

    //设置超时时间
    private static final int HIDE_PROCESS_TIME = 90 * 1000;

    /**
     * Not bound by ButterKnife but set with findViewById in onCreate, so it stays null when the
     * restart path returns early.
     */
    FrameLayout layoutContent;

    @BindView(R2.id.layout_base)
    RelativeLayout layoutBase;


    @BindView(R2.id.titlebar_iv_back)
    ImageView titlebarIvBack;

    @BindView(R2.id.titlebar_tv_title)
    TextView titlebarTvTitle;

    @BindView(R2.id.v_titlebar)
    View vTitlebar;

    @BindView(R2.id.titlebar_tv_right)
    TextView titlebarTvRight;

    @BindView(R2.id.titlebar_iv_left)
    ImageView titlebarIvLeft;

    @BindView(R2.id.titlebar_iv_right)
    ImageView titlebarIvRight;

    private XqcProgressDialog mProgressDialog;

    /**
     * Created without a looper, so it uses the looper of the thread that builds the activity,
     * which is the main thread.
     */
    private Handler handler = new Handler();


    /**
     * On timeout the subclass callback runs first, then the dialog is closed.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //加载超时回调
            onShowLoadingTimeout();
            //关闭dialog
            hideProgressDialog();
        }
    };

    /**
     * Subclasses return false to skip setStatusBar in onCreate.
     */
    protected boolean useWhiteStatusColor() {
        return true;
    }

    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.gwycsdk_color_ffffff);
    }

    /**
     * onCreate does not call this; subclasses call it themselves when they want ImmersionBar
     * styling.
     */
    protected void setImmersion(int color) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .init();
    }


    /**
     * 设置状态栏颜色，并根据颜色深浅设置状态栏文字颜色
     * 只有android 6.0及以上的系统才起作用
     *
     * @param statusBarColor 状态栏颜色
     */
    protected void setStatusBar(int statusBarColor) {
        //判断手机版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The bar-background flag lets setStatusBarColor take effect, and clearing the
            // translucent flag keeps the color from being overlaid.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //修改状态栏颜色
            getWindow().setStatusBarColor(statusBarColor);

            // For example, white has luminance 1.0 and gets dark status icons, while black has
            // luminance 0 and gets the default light icons.
            if (isLightColor(statusBarColor)) {
                //如果状态栏是亮色，设置状态栏深色文字
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears the light-status flag along with
                // every other system UI flag.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * 判断颜色是不是亮色
     *
     * @param color
     * @return true 亮色;false 暗色;
     */
    private boolean isLightColor(int color) {
        // calculateLuminance returns a value from 0 to 1, and 0.5 or more counts as light.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }


    public void setBackground(int resColor){
        // The value goes to setBackgroundColor, so it must be a color value, not a resource id.
        layoutBase.setBackgroundColor(resColor);
    }

    public RelativeLayout getLayoutBase(){
        return layoutBase;
    }

    protected void beforeInitData(){}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加到 AppHolder 中
        AppHolder.addActivity(this);

        setContentView(R.layout.gwycsdk_activity_layout_base_app);

        // Needs AppHolder.init to have run, because getConfig is otherwise null. When a restart is
        // requested, the launch activity is opened and onCreate returns before any layout, binding
        // or initData work.
        boolean restartApp = AppHolder.getConfig().isRestartApp();
        if (restartApp) {
            //需要重启应用时，重新打开应用的启动页
            Intent restartIntent = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(restartIntent);
            return;
        }
        layoutContent = findViewById(R.id.layout_content);

        // A layout id of 0 means the subclass supplies its content through bindCustomContentView.
        int layoutId = getLayoutId();
        //有布局id时填充子类布局，否则由子类自行添加内容
        if (layoutId != 0) {
            LayoutInflater.from(this).inflate(layoutId, layoutContent, true);
        } else {
            bindCustomContentView(layoutContent);
        }

        //在子view填充进去后，调用ButterKnife.bind 绑定view
        ButterKnife.bind(this);

        if (useWhiteStatusColor()) {
            //设置状态栏颜色
            setStatusBar(getStatusBarColor());
        }

        // The title bar views are available here only because ButterKnife.bind has run.
        configToolBar(vTitlebar, titlebarTvTitle);

        beforeInitData();

        initData(savedInstanceState, getIntent());

    }


    protected abstract void configToolBar(View vTitlebar, TextView titlebarTvTitle);

    protected abstract int getLayoutId();

    protected void bindCustomContentView(ViewGroup layoutContent) {

    }

    protected abstract void initData(Bundle savedInstanceState, Intent intent);

    protected void onShowLoadingTimeout() {
    }

    public void showProgressDialog() {
        showProgressDialog(true);
    }


    /**
     * Each call removes the pending timeout and posts a new one, so the 90-second window counts
     * from the latest call.
     */
    public void showProgressDialog(boolean isShowTimeout) {
        showProgressDialog("");
        if (isShowTimeout) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, HIDE_PROCESS_TIME);
        }
    }

    public void showProgressDialog(String resId) {
        // The dialog is created once and reused until hideProgressDialog clears it. The string is
        // shown as content text, and empty means no text.
        if (mProgressDialog == null) {
            mProgressDialog = XqcProgressDialog.create(this, resId, false, null);
        }
        try {
            if (TextUtils.isEmpty(resId)) {
                mProgressDialog.setContentText("");
            } else {
                mProgressDialog.setContentText(resId);
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        // Removing the timeout first means a manual hide cancels the pending callback. Nulling the
        // field makes the next show build a new dialog.
        handler.removeCallbacks(runnable);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    protected void hideToolBarLayout(boolean hide) {
        int hideValue = hide ? View.GONE : View.VISIBLE;
        vTitlebar.setVisibility(hideValue);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change delivered here rebuilds the activity, which runs onCreate
        // again.
        recreate();
    }

    @Override
    protected void onDestroy() {
        // Hiding before super removes the pending timeout and closes any open dialog while the
        // window still exists.
        hideProgressDialog();
        super.onDestroy();
    }

    @OnClick({R2.id.titlebar_iv_back, R2.id.titlebar_tv_right, R2.id.titlebar_iv_right, R2.id.titlebar_iv_left})
    public void click(View view) {
        // In a library module R ids are not compile-time constants, so an if-chain replaces a
        // switch while the annotation uses the R2 copies.
        if (R.id.titlebar_iv_back == view.getId()) {
            // The back icon routes to clickTitlebarIvLeft, which finishes the activity by default;
            // the separate left icon goes to clickTitlebarIvLeft_1.
            clickTitlebarIvLeft();
        } else if (R.id.titlebar_tv_right == view.getId()) {
            clickTitlebarTvRight();
        } else if (R.id.titlebar_iv_right == view.getId()) {
            clickTitlebarIvRight();
        } else if (R.id.titlebar_iv_left == view.getId()) {
            clickTitlebarIvLeft_1();
        }
    }

    public void clickTitlebarIvLeft() {
        finish();
    }

    public void clickTitlebarIvLeft_1() {
    }

    public void clickTitlebarIvRight() {
    }

    public void clickTitlebarTvRight() {
    }

    public void setTitlebarTvRight(String text) {
        setTitlebarTvRight(text, 0);
    }

    public void setTitlebarTvRight(@StringRes int stringRes) {
        setTitlebarTvRight(getResources().getString(stringRes), 0);
    }

    public void setTitlebarTvRight(@StringRes int stringRes, @ColorRes int color) {
        String text = getResources().getString(stringRes);
        setTitlebarTvRight(text, color);
    }

    /**
     * The text is always shown. A color of 0 keeps the current text color, and anything else is
     * read as a color resource id.
     */
    public void setTitlebarTvRight(String text, @ColorRes int color) {
        titlebarTvRight.setText(text);
        titlebarTvRight.setVisibility(View.VISIBLE);
        if (color != 0) {
            titlebarTvRight.setTextColor(getResources().getColor(color));
        }
    }

    public void setTitlebarIvLeft(@DrawableRes int drawableRes) {
        titlebarIvBack.setImageResource(drawableRes);
    }

    public TextView getTitlebarTvTitle() {
        return titlebarTvTitle;
    }

    public View getTitlebar() {
        return vTitlebar;
    }

    public ImageView getTitlebarIvBack() {
        return titlebarIvBack;
    }

    public ImageView getTitlebarIvLeft() {
        return titlebarIvLeft;
    }

    public TextView getTitlebarTvRight() {
        return titlebarTvRight;
    }

    public ImageView getTitlebarIvRight() {
        return titlebarIvRight;
    }

    public void setTitlebarIvRight(@DrawableRes int res) {
        titlebarIvRight.setImageResource(res);
        titlebarIvRight.setVisibility(View.VISIBLE);
    }

    public FrameLayout getLayoutContent() {
        return layoutContent;
    }

    /**
     * 按下时若点击在当前焦点输入框之外，则隐藏软键盘并将焦点移到根布局
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks focus and may hide the keyboard; the event is still passed to
        // the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    //强制隐藏键盘
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Making the root focusable and requesting focus takes focus away from the
                    // EditText.
                    if (layoutBase != null) {
                        layoutBase.setFocusable(true);
                        layoutBase.setFocusableInTouchMode(true);
                        layoutBase.requestFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        //其他事件交给窗口分发，未处理时交给onTouchEvent
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 焦点为EditText且点击位置在其区域之外时，需要隐藏输入法
     *
     * @param v
     * @param event
     * @return
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //点击位置不在输入框内时返回true
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
