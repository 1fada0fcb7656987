/*
 * Reuses the whole withdrawal screen for MyBank accounts, started for a result so the caller
 * learns of a completed withdrawal. Only the request changes: it gains a withdrawal type.
 */
package com.lansavio.library.ui.withdrawal.myBank;

import android.app.Activity;

import com.lansavio.base.http.BaseBean;
import com.lansavio.library.api.WalletService;
import com.lansavio.library.ui.bank.BindBankCardActivity;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.withdrawal.WithdrawalActivity;
import com.lansavio.library.ui.withdrawal.bean.WithdrawalResultBean;

import java.util.Map;

import io.reactivex.Observable;

/** The withdrawal from a MyBank account, to its Alipay account or to its bank card as it is bound. */
public class WithdrawalTypeActivity extends WithdrawalActivity {

    public static void start(Activity activity, AccountInfoBean bean, int requestCode) {
        activity.startActivityForResult(BindBankCardActivity.intent(activity, WithdrawalTypeActivity.class, bean), requestCode);
    }

    @Override
    protected Observable<BaseBean<WithdrawalResultBean>> withdraw(WalletService api, String token, Map<String, String> params) {
        // Alipay-linked accounts withdraw to Alipay and the others to the bank card; the key goes
        // into the shared params map before the same call.
        params.put("withdrawType", account.isZFB() ? "ALIPAY" : "BANK_CARD");
        return api.withdrawal(token, params);
    }
}
