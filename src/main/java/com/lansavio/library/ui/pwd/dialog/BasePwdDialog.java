package com.lansavio.library.ui.pwd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The wallet's password and SMS-code dialogs: a title, the subclass's input layout and a
 * "forgot" link; the entered value goes to {@link OnPayPwdListener}, the link to
 * {@link #onForgetClick(View)}.
 */
public abstract class BasePwdDialog extends Dialog {

    public interface OnPayPwdListener {
        /** The value entered and the key it was encrypted with (empty when none). */
        void onPayPwd(String password, String key);
    }

    public interface OnPayPwdForgetListener {
        void onPayPwdForget();
    }

    protected OnPayPwdListener onPayPwdListener;
    protected OnPayPwdForgetListener onPayPwdForgetListener;
    protected final Context context;
    private TextView titleView;
    private TextView forgetView;
    private boolean showForgetPwd = true;

    public BasePwdDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BasePwdDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public BasePwdDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /** Whether the "forgot" link shows (it does unless a dialog hides it). */
    public void setShowForgetPwd(boolean show) {
        showForgetPwd = show;
        if (forgetView != null) {
            forgetView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initialize();

    protected void onForgetClick(View v) {
    }

    public void setOnPayPwdListener(OnPayPwdListener listener) {
        onPayPwdListener = listener;
    }

    public void setOnPayPwdForgetListener(OnPayPwdForgetListener listener) {
        onPayPwdForgetListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(getContext());
        root.addView(titleView);
        root.addView(LayoutInflater.from(getContext()).inflate(getLayoutId(), root, false));
        forgetView = new TextView(getContext());
        forgetView.setText("忘记密码？");
        forgetView.setOnClickListener(this::onForgetClick);
        forgetView.setVisibility(showForgetPwd ? View.VISIBLE : View.GONE);
        root.addView(forgetView);
        setContentView(root);
        initView();
        initListener();
        initialize();
    }

    /** The dialog's own title line. */
    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        } else {
            super.setTitle(title);
        }
    }
}
