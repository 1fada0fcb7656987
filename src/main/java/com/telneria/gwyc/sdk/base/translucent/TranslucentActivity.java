/*
 * Base for translucent screens: onCreate registers the activity with AppHolder, sets the subclass
 * layout, binds views, then runs beforeInitData and initData in that order. One reused progress
 * dialog can be shown, optionally with a task that hides it after 60 seconds; onDestroy hides the
 * dialog and cancels that task.
 */
package com.telneria.gwyc.sdk.base.translucent;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.utils.view.XqcProgressDialog;

public abstract class TranslucentActivity extends Activity {

    private XqcProgressDialog mProgressDialog;

    /**
     * 1 * 60 * 1000 = 60000 ms.
     */
    private static final int HIDE_PROCESS_TIME = 1 * 60 * 1000;

    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            hideProgressDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHolder.addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Runs before initData so a subclass can prepare what initData uses, such as a presenter.
        beforeInitData();
        initData(savedInstanceState, getIntent());
    }

    /**
     * 在initData之前调用
     */
    protected void beforeInitData() {

    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState, Intent intent);

    /**
     * @param isRequestPermission 是否需要60秒后关闭提示框
     */
    public void showProgressDialog(boolean isRequestPermission) {
        showProgressDialog("");
        if (isRequestPermission) {
            // Removing first restarts the timer on repeat calls instead of queuing several hides.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, HIDE_PROCESS_TIME);
        }
    }

    public void showProgressDialog(String message) {
        // Built once with the first message; later calls only change its text.
        if (mProgressDialog == null) {
            mProgressDialog = XqcProgressDialog.create(this, message, false, null);
        }

        // Exceptions from setting the text or showing the dialog are printed and swallowed.
        try {
            mProgressDialog.setContentText(TextUtils.isEmpty(message) ? "" : message);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        handler.removeCallbacks(runnable);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showProgressDialog() {
        showProgressDialog(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // recreate() destroys and rebuilds the activity, so onCreate and initData run again.
        recreate();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
