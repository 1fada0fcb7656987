/*
 * Adds to BaseView a getAty that returns the screen itself, toasts through ToastUtils, and one
 * loading dialog created on first show and reused afterward.
 */
package com.telneria.lib.common.module_base.mvp.view;

import android.app.Activity;

import com.telneria.lib.common.module_base.base.BaseView;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.widget.LoadingAlertDialog;

/** The xsz screens' base (BaseView) as the MVP screens name it, with their toast and loading spinner. */
public abstract class XszBaseMvpUrlView extends BaseView {

    /**
     * Created on first show and never cleared, so it lasts as long as the screen.
     */
    private LoadingAlertDialog mLoadingDialog;

    public Activity getAty() {
        return this;
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showLoaddingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingAlertDialog(this);
        }
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog has never been shown.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
