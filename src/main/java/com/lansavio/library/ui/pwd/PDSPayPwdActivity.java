/*
 * Drives a six-digit password dialog through its view model. initialize sets the texts, hides the
 * SMS views and asks whether a pay password exists. The confirm listener checks the format and
 * passes the digits to onPassword, and the view model answers through the PDSPayPwdDisplay
 * callbacks. Subclasses keep the layout and listeners and override onPassword and the callbacks to
 * set, reset or forward a password.
 */
package com.lansavio.library.ui.pwd;

import android.text.TextUtils;
import android.view.View;

import com.lansavio.base.base.activity.BaseActivity;
import com.lansavio.base.utils.ToastUtils;
import com.lansavio.library.h5.utils.PwdEncryptUtils;
import com.lansavio.library.red.R;
import com.lansavio.library.red.databinding.ActivityFuliPwdDialogBinding;
import com.lansavio.library.ui.pwd.vm.PDSPayPwdDisplay;
import com.lansavio.library.ui.pwd.vm.PDSPayPwdViewModel;

/**
 * Asks for the pay password and checks it with the wallet server; the caller gets RESULT_OK once
 * it is right. Without a pay password set, the view model sends the user to set one.
 */
public class PDSPayPwdActivity extends BaseActivity<ActivityFuliPwdDialogBinding, PDSPayPwdViewModel> implements PDSPayPwdDisplay {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuli_pwd_dialog;
    }

    @Override
    protected void initialize() {
        binder.pwdTitle.setText("请输入支付密码");
        binder.pwdConfirm.setText("确定");
        binder.pwdForget.setText("忘记密码");
        binder.pwdCode.setVisibility(View.GONE);
        binder.pwdSendCode.setVisibility(View.GONE);
        getViewModel().checkSetPayPwd();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.pwd_back).setOnClickListener(v -> finish());
        binder.pwdConfirm.setOnClickListener(v -> {
            String password = binder.pwdEdit.getText().toString();
            // matches needs the whole string to be six digits: "123456" passes, while "12345" or
            // "12345a" shows the toast and onPassword is not called.
            if (!password.matches("\\d{6}")) {
                ToastUtils.getInstance().s(this, "请输入6位数字支付密码");
                return;
            }
            onPassword(password);
        });
        binder.pwdForget.setOnClickListener(v -> {
            // No result is set, so the caller of this dialog gets RESULT_CANCELED once it
            // finishes.
            PDSForgetPayPwdActivity.start(this);
            finish();
        });
    }

    /** Checks the password typed. */
    protected void onPassword(String password) {
        getViewModel().verifyPayPwd(PwdEncryptUtils.loginPwdEncrypt(password));
    }

    /**
     * Nothing is done with the answer here; subclasses override it as needed.
     */
    @Override
    public void checkSetPayPwdResult(boolean hasPayPwd) {
    }

    @Override
    public void verifyPayPwdResult(boolean isSuccess, int errorCode, String msg) {
        if (isSuccess) {
            setResult(RESULT_OK);
            finish();
        } else {
            // Clears the field for the next attempt and shows the server's message when there is
            // one, otherwise a default text.
            binder.pwdEdit.setText("");
            ToastUtils.getInstance().s(this, TextUtils.isEmpty(msg) ? "密码验证失败！" : msg);
        }
    }

    /**
     * Empty here; the set and forget screens override it.
     */
    @Override
    public void onUpdatePayPwd(boolean success) {
    }

    @Override
    public void getVerCodeResult(boolean isSuccess) {
    }

    @Override
    public void verifyVerCodeResult(boolean isSuccess) {
    }
}
