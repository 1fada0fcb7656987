package com.lansavio.library.ui.pwd;

import android.app.Activity;
import android.content.Intent;

import com.lansavio.base.utils.ToastUtils;

/**
 * Sets the pay password of a UnionPay account that is not activated yet; the caller gets the
 * account id back and activates the account.
 */
public class HYLPayPwdActivity extends PDSSetPayPwdActivity {

    public static void start(Activity activity, String accountId, int requestCode) {
        activity.startActivityForResult(new Intent(activity, HYLPayPwdActivity.class).putExtra("accountId", accountId), requestCode);
    }

    @Override
    public void onUpdatePayPwd(boolean success) {
        if (success) {
            ToastUtils.getInstance().s(this, "支付密码设置成功");
            setResult(RESULT_OK, new Intent().putExtra("accountId", getIntent().getStringExtra("accountId")));
            finish();
        }
    }
}
