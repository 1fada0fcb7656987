package com.lansavio.library.ui.pwd;

import android.content.Intent;
import android.text.TextUtils;

import com.lansavio.base.utils.ToastUtils;
import com.lansavio.library.h5.utils.PwdEncryptUtils;
import com.lansavio.library.ui.bean.FuliPwdBean;

/**
 * The pay password of a payment the host makes with the wallet (a transfer, a red packet): the
 * page shows what is paid and hands the password back in a {@link FuliPwdBean}; the host's server
 * checks it with the payment. Opened again after a refusal, it shows the server's message.
 */
public class FuliPwdActivity extends PDSPayPwdActivity {

    public static final String EXTRA_MESSAGE = "message";

    private FuliPwdBean bean;

    @Override
    protected void initialize() {
        super.initialize();
        bean = getIntent().getParcelableExtra(FuliPwdBean.class.getSimpleName());
        binder.pwdTitle.setText(bean.getTitle() + " ¥" + bean.getAmount());
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.getInstance().s(this, message);
        }
    }

    @Override
    protected void onPassword(String password) {
        bean.setPassword(PwdEncryptUtils.loginPwdEncrypt(password));
        setResult(RESULT_OK, new Intent().putExtra(FuliPwdBean.class.getSimpleName(), bean));
        finish();
    }
}
