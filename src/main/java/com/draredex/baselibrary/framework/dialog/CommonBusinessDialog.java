package com.draredex.baselibrary.framework.dialog;

import android.content.Context;
import android.view.View;

/**
 * Base of the screens' dialogs: a subclass builds its CommonDialog in getCustomCommonDialog and
 * reaches its views through getView; onRecycleDialog runs when the dialog is dismissed.
 */
public abstract class CommonBusinessDialog<T extends CommonBusinessDialog> {

    protected Context mContext;
    protected CommonDialog mCommonDialog;

    public CommonBusinessDialog(Context context) {
        mContext = context;
        CommonDialog dialog = getCustomCommonDialog(context);
        if (dialog != null) {
            mCommonDialog = dialog;
        }
        mCommonDialog.setOnDismissListener(d -> {
            onRecycleDialog();
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss(d);
            }
        });
    }

    private android.content.DialogInterface.OnDismissListener mOnDismissListener;

    /** Also told when the dialog is dismissed, after onRecycleDialog. */
    public void setOnDismissListener(android.content.DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    protected abstract CommonDialog getCustomCommonDialog(Context context);

    /** Called when the dialog is dismissed. */
    protected void onRecycleDialog() {
    }

    public CommonDialog getCommonDialog() {
        return mCommonDialog;
    }

    public <V extends View> V getView(int viewId) {
        return mCommonDialog.getView(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        mCommonDialog.setText(viewId, text);
    }

    public void setViewVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the dialog; the callers use it as a statement (a dialog's own type parameter may name another dialog). */
    public void showDialog() {
        if (!mCommonDialog.isShowing()) {
            mCommonDialog.show();
        }
    }

    @SuppressWarnings("unchecked")
    public T setCanceledOnTouchOutside(boolean cancel) {
        mCommonDialog.setCanceledOnTouchOutside(cancel);
        return (T) this;
    }

    public void dismissDialog() {
        if (mCommonDialog.isShowing()) {
            mCommonDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mCommonDialog.isShowing();
    }
}
