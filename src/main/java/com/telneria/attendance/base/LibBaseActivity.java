/*
 * Base activity that wraps every screen in a shared toolbar layout. onCreate sets the base layout
 * and inflates the subclass layout from getLayoutId into the content frame. It then binds views,
 * injects route arguments, colours the status bar and lets the subclass configure the toolbar.
 * Last it calls beforeInitData and then initData, in that order. The class also keeps one reusable
 * progress dialog, dismissed in onDestroy, and offers helpers to hide toolbar parts or add views
 * to its centre and right areas.
 */
package com.telneria.attendance.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.attendance.R;
import com.telneria.common.dialog.XqfProgressDialog;
import com.telneria.common.base.activity.SLBaseActivity;

public abstract class LibBaseActivity extends SLBaseActivity {
    /** This screen, for the subclasses that pass it as their context. */
    protected final LibBaseActivity mActivity = this;
    /**
     * Frame that receives the subclass layout; it stays empty when getLayoutId returns 0.
     */
    protected FrameLayout mContentLayout;
    /**
     * Looked up by id in onCreate and possibly null, which is why the back listener and the hide
     * helpers check them first.
     */
    Toolbar mToolbar;
    TextView mToolbarTitle;
    LinearLayout mBack;
    private LinearLayout ll_center_content;//toolbar中部内容的包裹布局
    private LinearLayout ll_right_content;//toolbar添加右侧布局进行包裹

    /**
     * Created on the first showProgressDialog call and reused afterwards; it is null until then.
     */
    private XqfProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set before every findViewById below, since the toolbar views and
        // the content frame all come from it.
        setContentView(R.layout.activity_layout_base_lib);
        ll_center_content = findViewById(R.id.ll_center_content);
        ll_right_content = findViewById(R.id.ll_right_content);

        mContentLayout = findViewById(R.id.layout_content);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(this).inflate(layoutId, mContentLayout, true);
        }
        mToolbar = findViewById(R.id.new_base_toolbar);
        mToolbarTitle = findViewById(R.id.tv_center_title);
        mBack = findViewById(R.id.li_back);
        // ButterKnife binding and ARouter injection run after the subclass layout is inflated, so
        // the bound views and injected fields exist before configToolBar and initData use them.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        //重新渲染 Topbar
        setStatusBar(getStatusBarColor());
        configToolBar(this.mBack, this.mToolbar, this.mToolbarTitle);

        if (mBack != null) {
            mBack.setOnClickListener(v -> {
                LibBaseActivity.this.finish();
            });
        }
        // beforeInitData always runs before initData; the MVP bases create and bind their
        // presenters in it so that initData can use them.
        beforeInitData();
        initData(savedInstanceState, getIntent());
    }

    protected abstract int getLayoutId();

    protected abstract void configToolBar(LinearLayout mBack, Toolbar toolbar, TextView mToolbarTitle);

    protected abstract void initData(Bundle savedInstanceState, Intent intent);

    protected void beforeInitData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar up button; it finishes the screen just as the back view
        // does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not stay attached to the
        // destroyed window.
        dissProgressDialog();
        super.onDestroy();
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色值
     */
    protected void setStatusBar(int color) {

        // Below API 23 the method changes nothing, and the status bar keeps the theme's colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(color);

            // A light colour switches to dark status-bar icons so they stay readable;
            // setSystemUiVisibility sets the whole flag set at once, so the other branch resets to
            // the visible flag only.
            if (isLightColor(color)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }

    }

    /**
     * 判断颜色是不是亮色
     */
    private boolean isLightColor(@ColorInt int color) {
        // calculateLuminance runs from 0 for black to 1 for white; pure white gives 1.0 and counts
        // as light, pure black gives 0 and does not.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * 获取当前状态栏颜色
     */
    protected int getStatusBarColor() {
        // Subclasses override this to pick the colour; onCreate reads it once.
        return getResources().getColor(R.color.bg_gray_normal);
    }

    /**
     * 是否隐藏toolbar布局
     */
    protected void hideToolBarLayout(boolean isHide) {
        int isVisibleValue = View.VISIBLE;
        if (isHide) {
            isVisibleValue = View.GONE;
        }
        if (mToolbar != null) {
            mToolbar.setVisibility(isVisibleValue);
        }
    }

    /**
     * 是否隐藏toolbar左侧返回布局
     */
    protected void hideBackLayou(boolean isHide) {
        int isVisibleValue = View.VISIBLE;
        if (isHide) {
            isVisibleValue = View.GONE;
        }
        if (mBack != null) {
            mBack.setVisibility(isVisibleValue);
        }
    }

    public void showProgressDialog() {
        showProgressDialog("");
    }

    /**
     * The dialog is built with the first message; later calls set their own text through
     * setContentText, but a call made while the dialog is showing changes nothing, not even the
     * text.
     */
    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = XqfProgressDialog.create(this, message, false, false, null);
        }

        // Any exception from setting the text or showing the dialog is printed and swallowed, so
        // the caller carries on.
        try {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.setContentText(TextUtils.isEmpty(message) ? "" : message);
                mProgressDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing when no dialog was ever created or when it is already hidden.
     */
    public void dissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    protected TextView getToolbarTitle() {
        return mToolbarTitle;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * 添加中部除标题更多的内容
     */
    protected void addToolBarCenterContent(View view) {
        // ll_center_content is used without a null check, so the base layout must provide it; the
        // added view is made visible even if it was inflated hidden.
        ll_center_content.addView(view);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 添加右侧的自定义内容
     */
    protected void addToolBarRightContent(View view) {
        ll_right_content.addView(view);
        view.setVisibility(View.VISIBLE);
    }

}
