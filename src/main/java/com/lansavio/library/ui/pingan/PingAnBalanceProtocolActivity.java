/*
 * Reuses the balance screen's SMS flow under its own title and replaces only the final call. The
 * typed code and the business and order numbers from the sent SMS go to the balance-agreement sign
 * call instead of the balance query. On success it posts an account-refresh event and closes.
 */
package com.lansavio.library.ui.pingan;

import android.content.Context;
import android.content.Intent;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.NetworkTransformer;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.utils.ToastUtils;
import com.lansavio.library.h5.event.EventBusHelper;
import com.lansavio.library.ui.bean.AccountInfoBean;

/** Signs Ping An's agreement to show the balance without an SMS code each time (after one SMS code). */
public class PingAnBalanceProtocolActivity extends PingAnGetBalanceActivity {

    public static void start(Context context, AccountInfoBean bean) {
        context.startActivity(new Intent(context, PingAnBalanceProtocolActivity.class).putExtra("accountInfo", bean));
    }

    @Override
    protected String title() {
        return "开通免密查询";
    }

    @Override
    protected void confirm(String code) {
        // account is set by the parent's initialize and sms when a code is sent; the confirm
        // listener calls this only after sms is non-null and the code is non-empty.
        api().signAccountBalanceAgreementPingAn(BaseApplication.getInstance().getAccessToken(), account.getAccountId(), sms.getBusinessNo(), sms.getOtpOrderNo(), code)
                .compose(new NetworkTransformer<Object>(getViewModel()) {
                })
                .subscribe(new RxCallback<Object>(getViewModel()) {
                    @Override
                    public void onSuccess(Object data) {
                        // The payload is an empty string, unlike the parent, which posts the
                        // balance itself.
                        EventBusHelper.post("", "Wallet_event_account_refresh");
                        finish();
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        // The message is shown and the screen stays open so the user can try
                        // again.
                        ToastUtils.getInstance().s(getContext(), e.getMsg());
                    }
                });
    }
}
