/*
 * Reuses the set-password screen but sends the password to the ICBC pay-password edit call instead
 * of the view model. The account id arrives through the "accountId" extra set by start() and goes
 * out with the encrypted password. On success it calls the parent's onUpdatePayPwd(true), which
 * shows a toast, sets RESULT_OK and finishes.
 */
package com.lansavio.library.ui.icbc;

import android.content.Context;
import android.content.Intent;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.NetworkTransformer;
import com.lansavio.base.http.RetrofitClient;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.utils.ToastUtils;
import com.lansavio.library.api.WalletService;
import com.lansavio.library.h5.utils.PwdEncryptUtils;
import com.lansavio.library.ui.bean.IcbcOpenAccountBean;
import com.lansavio.library.ui.pwd.PDSSetPayPwdActivity;

import java.util.HashMap;

/** Sets the pay password of an ICBC account, which it needs before a withdrawal. */
public class IcbcAccountSetPayPwdActivity extends PDSSetPayPwdActivity {

    public static void start(Context context, String accountId) {
        context.startActivity(new Intent(context, IcbcAccountSetPayPwdActivity.class).putExtra("accountId", accountId));
    }

    @Override
    protected void onPassword(String password) {
        HashMap<String, String> params = new HashMap<>();
        // Without the extra, null is put as the value; HashMap accepts null values.
        params.put("accountId", getIntent().getStringExtra("accountId"));
        // Only the encrypted form is sent; the six-digit format was already checked by the confirm
        // listener before onPassword runs.
        params.put("payPwd", PwdEncryptUtils.loginPwdEncrypt(password));
        RetrofitClient.getAPIService(WalletService.class).icbcPayPwdEdit(BaseApplication.getInstance().getAccessToken(), params)
                .compose(new NetworkTransformer<IcbcOpenAccountBean>(getViewModel()) {
                })
                .subscribe(new RxCallback<IcbcOpenAccountBean>(getViewModel()) {
                    @Override
                    public void onSuccess(IcbcOpenAccountBean data) {
                        onUpdatePayPwd(true);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        // Calls super first to keep the base callback's handling, then shows the
                        // server's message; the screen stays open.
                        super.onApiException(e);
                        ToastUtils.getInstance().s(getContext(), e.getMsg());
                    }
                });
    }
}
