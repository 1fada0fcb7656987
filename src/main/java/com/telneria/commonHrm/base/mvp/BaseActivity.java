/*
 * Builds each screen inside a shared base layout. onCreate inflates the subclass layout into the
 * content frame, finds the toolbar, title and back views, and hands them to configToolBar. It then
 * wires the back view to finish and calls beforeInitData and initData in that order. A progress
 * dialog is created on first use and reused, and onDestroy unregisters from EventBus and dismisses
 * the dialog before the activity goes.
 */
package com.telneria.commonHrm.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telneria.commonHrm.R;
import com.telneria.commonHrm.view.HrmProgressDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * An HRM screen: a title bar with a back button over the subclass's layout. The subclass sets
 * up the bar in configToolBar and its content in initData; a subclass that calls super.initData
 * receives its EventBus events until the screen goes.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected Context mContext;
    protected FrameLayout mContentLayout;
    protected Toolbar mToolbar;
    protected TextView mToolbarTitle;
    protected LinearLayout mBack;
    private HrmProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        setContentView(R.layout.activity_layout_base_lib);
        mContentLayout = findViewById(R.id.layout_content);
        // A layout id of 0 leaves the content frame empty.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(this).inflate(layoutId, mContentLayout, true);
        }
        mToolbar = findViewById(R.id.new_base_toolbar);
        mToolbarTitle = findViewById(R.id.tv_center_title);
        mBack = findViewById(R.id.li_back);
        configToolBar(mBack, mToolbar, mToolbarTitle);
        // This is set after configToolBar, so it replaces any click listener that configToolBar
        // put on the back view.
        mBack.setOnClickListener(v -> finish());
        beforeInitData();
        // On a first start, savedInstanceState is null.
        initData(savedInstanceState, getIntent());
    }

    protected abstract int getLayoutId();

    protected abstract void configToolBar(LinearLayout back, Toolbar toolbar, TextView title);

    protected void initData(Bundle savedInstanceState, Intent intent) {
        // EventBus register throws for a class with no @Subscribe method, so a subclass that calls
        // super needs at least one. The isRegistered check stops a second call from registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void beforeInitData() {
    }

    protected void hideToolBarLayout(boolean isHide) {
        mToolbar.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    public void showToast(String msg) {
        // String.valueOf turns a null message into the text "null".
        Toast.makeText(this, String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        showProgressDialog("");
    }

    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            // The dialog is created on the first call and reused; each later call only resets its
            // text.
            mProgressDialog = HrmProgressDialog.create(this, message, true, null);
        }
        mProgressDialog.setContentText(TextUtils.isEmpty(message) ? "" : message);
        // An activity that is finishing shows no new dialog.
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void dissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A subclass that skips super.initData was never registered, hence the check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        dissProgressDialog();
        super.onDestroy();
    }

    /** The title view of the tool bar. */
    protected TextView getToolbarTitle() {
        return mToolbarTitle;
    }
}
