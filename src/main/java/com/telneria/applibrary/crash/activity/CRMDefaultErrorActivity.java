/*
 * Shows a crash screen built from the crash config carried in the launching intent. onCreate runs
 * the initBefore hook, then a theme check, then inflates the layout and finds the views, and last
 * fills them from the config. With no config the screen finishes at once. Otherwise the button
 * closes or restarts the app, and the error details appear when the config allows it.
 */
package com.telneria.applibrary.crash.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.draredex.baselibrary.framework.views.EasyButton;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.telneria.applibrary.R;
import com.telneria.applibrary.crash.CustomActivityOnCrash;
import com.telneria.applibrary.crash.config.CrashConfig;

/**
 * 默认的错误页面
 */
public class CRMDefaultErrorActivity extends AppCompatActivity {

    private EasyButton mRestartButton;
    private TextView mErrorInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //在初始化View之前的准备
        initBefore();
        // The theme has to be settled before setContentView so that inflated views pick up the
        // AppCompat styles.
        initAppBefore();
        setContentView(R.layout.crm_crash_activity_default_error);
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    protected void initAppBefore(){
        //主题未定义 windowActionBar 时使用 AppCompat 默认主题
        TypedArray a = obtainStyledAttributes(R.styleable.AppCompatTheme);
        // A theme that lacks windowActionBar is treated as non-AppCompat and is replaced before
        // any view is inflated.
        if (!a.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
            setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        }
        // Releases the TypedArray after its single lookup, so it must not be read afterwards.
        a.recycle();
    }

    protected void initView(Bundle savedInstanceState){
        mRestartButton = findViewById(R.id.crm_error_activity_restart_button);
         mErrorInfo = findViewById(R.id.crm_error_info);
    }

    protected void initData(Bundle savedInstanceState){
        final Intent intent = getIntent();
        final CrashConfig config = CustomActivityOnCrash.getConfigFromIntent(intent);
        if (config == null) {
            //Just finish the activity when no config is available.
            finish();
            return;
        }

        //加载 default_error_activity 的 ImageView 的默认错误图标
        ImageView eaImage = findViewById(R.id.crm_customactivityoncrash_error_activity_image);
        Integer defaultErrorActivityDrawableId = config.getErrorDrawable();
        // A null drawable ID leaves in place the image the layout declares.
        if (defaultErrorActivityDrawableId != null) {
            eaImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), defaultErrorActivityDrawableId, getTheme()));
        }


        //重启 App 按钮
        if (!config.isShowRestartButton() || config.getRestartActivityClass() == null) {
            // This branch runs when restarting is disabled or no restart activity is set, so the
            // button keeps its layout text and closes the app.
            mRestartButton.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    CustomActivityOnCrash.closeApplication(CRMDefaultErrorActivity.this, config);
                }
            });
        } else {
            // Only the restart branch relabels the button.
            mRestartButton.setText(R.string.crm_customactivityoncrash_error_activity_restart_app);
            mRestartButton.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    CustomActivityOnCrash.restartApplication(CRMDefaultErrorActivity.this, config);
                }
            });
        }

        //展示错误详细信息
        if (config.isShowErrorHintDetails()) {
            // Details are read from this activity's own intent, and when they are hidden the text
            // view keeps its layout content.
            mErrorInfo.setText(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));
        }
    }

    /**
     * Empty hook that runs first in onCreate, before the theme check and the layout, for
     * subclasses to override.
     */
    protected void initBefore(){

    }

}
