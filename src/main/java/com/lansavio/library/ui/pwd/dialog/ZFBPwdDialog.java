/*
 * Collects a six-digit payment password in a CommonPwdEditTextView with the soft keyboard. 100 ms
 * after the sixth character, it encrypts the password with PwdEncryptUtils and passes the result
 * to onPayPwdListener. isAutoCloseWithInputComplete decides whether the dialog dismisses itself at
 * that point. The forget action cancels the dialog and opens ZFBForgetPayPwdActivity for
 * accountId. A single pending report in disposable is dropped on every text change, dismiss and
 * cancel.
 */
package com.lansavio.library.ui.pwd.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lansavio.base.utils.KeyBoardHelper;
import com.lansavio.library.h5.utils.PwdEncryptUtils;
import com.lansavio.library.red.R;
import com.lansavio.library.ui.pwd.view.CommonPwdEditTextView;
import com.lansavio.library.ui.pwd.zfb.ZFBForgetPayPwdActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ZFBPwdDialog extends BasePwdDialog implements TextWatcher {

    private CommonPwdEditTextView pwdEditTextView;
    private Disposable disposable;
    /**
     * Only the constructor taking a String sets this; every other constructor leaves it null, and
     * that null is then what the forget activity receives.
     */
    private String accountId;//账户号
    /**
     * Defaults to true; only the boolean constructor can turn it off, in which case the dialog
     * stays open after reporting.
     */
    private boolean isAutoCloseWithInputComplete = true;//是否在输入密码之后自动关闭

    public ZFBPwdDialog(Context context, String accountId) {
        super(context);
        this.accountId = accountId;
    }

    public ZFBPwdDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ZFBPwdDialog(Context context,boolean isAutoCloseWithInputComplete) {
        super(context);
        this.isAutoCloseWithInputComplete = isAutoCloseWithInputComplete;
    }

    public ZFBPwdDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_pwd_edit_common;
    }

    @Override
    protected void initView() {
        pwdEditTextView = findViewById(R.id.pwd_edit);
    }

    @Override
    protected void initListener() {}

    @Override
    protected void initialize() {
        setTitle("请输入6位支付密码");
        pwdEditTextView.addTextChangedListener(this);
    }

    @Override
    protected void onForgetClick(View v) {
        // The dialog is cancelled first, so any pending report is dropped before the forget screen
        // opens.
        cancel();
        ZFBForgetPayPwdActivity.start(getContext(),accountId);
    }

    @Override
    public void show() {
        // No null check here: show must follow initView, and it must not be called after
        // onDetachedFromWindow has cleared the field.
        super.show();
        pwdEditTextView.requestFocus();
        KeyBoardHelper.showSoftInput(getContext(), pwdEditTextView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides the keyboard and detaches the watcher before dropping the view, so no late text
        // change reaches this dialog.
        if (pwdEditTextView != null) {
            KeyBoardHelper.hideSoftInput(getContext(), pwdEditTextView);
            pwdEditTextView.removeTextChangedListener(this);
            pwdEditTextView = null;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit drops the pending report. Typing a sixth digit and then deleting one within
        // 100 ms therefore reports nothing.
        onDisposable();
        if (s.length() == 6 && onPayPwdListener != null) {
            disposable = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (isAutoCloseWithInputComplete){
                        // When the auto-close flag is set, the dialog is dismissed before the
                        // password is encrypted and reported.
                        ZFBPwdDialog.this.dismiss();
                    }
                    String payPwd = PwdEncryptUtils.loginPwdEncrypt(s.toString());
                    // Only the encrypted password is passed; the second argument is always empty
                    // in this dialog.
                    onPayPwdListener.onPayPwd(payPwd, "");
                }
            }, 100, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void dismiss() {
        // Dropping the pending task here stops a report from arriving after the dialog has closed.
        super.dismiss();
        onDisposable();
    }

    @Override
    public void cancel() {
        super.cancel();
        onDisposable();
    }

    private void onDisposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
