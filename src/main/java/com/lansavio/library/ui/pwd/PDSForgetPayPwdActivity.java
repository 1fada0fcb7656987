/*
 * Extends the set-password screen with an SMS step. initialize shows the code field and the send
 * button, and the send button asks the view model for a code to the current user's mobile.
 * Confirming stores the password and asks the view model to verify the code. Only when
 * verifyVerCodeResult reports success does reset send the password with the forget type, and the
 * outcome arrives in the parent's onUpdatePayPwd.
 */
package com.lansavio.library.ui.pwd;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lansavio.base.utils.ToastUtils;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.constant.Constants;

/**
 * A new pay password for a user who forgot it: an SMS code to the user's phone is checked first,
 * then the new password is set.
 */
public class PDSForgetPayPwdActivity extends PDSSetPayPwdActivity {

    protected static final int PAY_SIGN_RESET = Constants.PDSPayPwdType.TYPE_FORGET;
    private static final String SMS_SCENE = Constants.SendSMSType.FORGET_PAY_PWD;
    /**
     * Holds the typed password between onPassword and the asynchronous code check; a second
     * confirm before the check returns replaces it.
     */
    private String password;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PDSForgetPayPwdActivity.class));
    }

    @Override
    protected void initialize() {
        // Runs the set-password initialize first, which hides the code views; the lines below then
        // show them again.
        super.initialize();
        binder.pwdTitle.setText("找回支付密码");
        binder.pwdCode.setVisibility(View.VISIBLE);
        binder.pwdSendCode.setVisibility(View.VISIBLE);
        binder.pwdSendCode.setText("获取验证码");
    }

    @Override
    protected void initListener() {
        super.initListener();
        binder.pwdSendCode.setOnClickListener(v -> getViewModel().getVerCode(mobile(), SMS_SCENE));
    }

    /**
     * Null when the helper has no user info; the requests are still made, with a null mobile.
     */
    private static String mobile() {
        return FuliRedEnvelopeHelper.getInstance().getUserInfoBean() == null ? null : FuliRedEnvelopeHelper.getInstance().getUserInfoBean().getMobile();
    }

    @Override
    protected void onPassword(String password) {
        this.password = password;
        // The code is trimmed. The password is sent as typed, the same way the parent's set flow
        // sends it.
        getViewModel().verifyVerCode(SMS_SCENE, mobile(), binder.pwdCode.getText().toString().trim());
    }

    @Override
    public void getVerCodeResult(boolean isSuccess) {
        ToastUtils.getInstance().s(this, isSuccess ? "验证码已发送" : "验证码发送失败");
    }

    @Override
    public void verifyVerCodeResult(boolean isSuccess) {
        if (!isSuccess) {
            ToastUtils.getInstance().s(this, "验证码错误");
            return;
        }
        // Uses the stored password, so onPassword must have run before this callback.
        reset(password);
    }

    /** Sets the new password once the code is right. */
    protected void reset(String password) {
        getViewModel().resetPayPwd(password, PAY_SIGN_RESET);
    }
}
