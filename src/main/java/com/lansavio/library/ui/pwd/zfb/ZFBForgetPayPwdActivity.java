package com.lansavio.library.ui.pwd.zfb;

import android.content.Context;
import android.content.Intent;

import com.lansavio.library.ui.pwd.PDSForgetPayPwdActivity;

/** A forgotten pay password of a MyBank (Alipay) account, set again after an SMS check. */
public class ZFBForgetPayPwdActivity extends PDSForgetPayPwdActivity {

    public static void start(Context context, String accountId) {
        context.startActivity(new Intent(context, ZFBForgetPayPwdActivity.class).putExtra("accountId", accountId));
    }

    @Override
    protected void reset(String password) {
        getViewModel().resetPayPwdZFB(getIntent().getStringExtra("accountId"), password, PAY_SIGN_RESET);
    }
}
