/*
 * Turns the password dialog into a set-password form. initialize replaces the parent's without
 * calling super, so the view model's pay-password check is skipped and the SMS views and forgot
 * link are hidden. onPassword sends the raw digits to resetPayPwd with the set type.
 * onUpdatePayPwd shows a toast, returns RESULT_OK and closes on success.
 */
package com.lansavio.library.ui.pwd;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lansavio.base.utils.ToastUtils;
import com.lansavio.library.constant.Constants;

/** Sets the wallet's pay password (six digits) for a user who has none. */
public class PDSSetPayPwdActivity extends PDSPayPwdActivity {

    protected static final int PAY_SIGN_SET = Constants.PDSPayPwdType.TYPE_SET;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PDSSetPayPwdActivity.class));
    }

    @Override
    protected void initialize() {
        binder.pwdTitle.setText("设置支付密码");
        binder.pwdConfirm.setText("确定");
        binder.pwdForget.setVisibility(View.GONE);
        binder.pwdCode.setVisibility(View.GONE);
        binder.pwdSendCode.setVisibility(View.GONE);
    }

    @Override
    protected void onPassword(String password) {
        getViewModel().resetPayPwd(password, PAY_SIGN_SET);
    }

    @Override
    public void onUpdatePayPwd(boolean success) {
        // On failure nothing is shown here and the screen stays open.
        if (success) {
            ToastUtils.getInstance().s(this, "支付密码设置成功");
            setResult(RESULT_OK);
            finish();
        }
    }
}
