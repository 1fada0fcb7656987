/*
 * Uses the shared withdrawal screen and changes only the network call. withdraw() passes the token
 * and parameters prepared by the parent to the Ping An withdrawal endpoint. start() builds its
 * intent through BindBankCardActivity.intent with this class and the account bean.
 */
package com.lansavio.library.ui.pingan;

import android.content.Context;

import com.lansavio.base.http.BaseBean;
import com.lansavio.library.api.WalletService;
import com.lansavio.library.ui.bank.BindBankCardActivity;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.withdrawal.WithdrawalActivity;
import com.lansavio.library.ui.withdrawal.bean.WithdrawalResultBean;

import java.util.Map;

import io.reactivex.Observable;

/** The withdrawal from a PingAn account, through that bank's call. */
public class PingAnWithdrawalActivity extends WithdrawalActivity {

    public static void start(Context context, AccountInfoBean bean) {
        context.startActivity(BindBankCardActivity.intent(context, PingAnWithdrawalActivity.class, bean));
    }

    @Override
    protected Observable<BaseBean<WithdrawalResultBean>> withdraw(WalletService api, String token, Map<String, String> params) {
        // Only returns the observable; nothing is sent until the caller subscribes.
        return api.withdrawalPingAn(token, params);
    }
}
