/*
 * Reuses BindBankCardActivity's form, card and phone checks, params map and success flow
 * unchanged. It overrides only bind() so that the same accountId, accountType, bankCardNo and
 * mobile go to bindBankCardZFB.
 */
package com.lansavio.library.ui.bank.zfb;

import android.app.Activity;

import com.lansavio.base.http.BaseBean;
import com.lansavio.library.api.WalletService;
import com.lansavio.library.ui.bank.BindBankCardActivity;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.bean.BindCardBean;

import java.util.Map;

import io.reactivex.Observable;

/** Binds a bank card to a MyBank account, through that bank's call. */
public class ZFBBindBankCardActivity extends BindBankCardActivity {

    /**
     * The activity is launched for a result with the account extra, and RESULT_OK comes back on
     * success.
     */
    public static void start(Activity activity, AccountInfoBean bean, int requestCode) {
        activity.startActivityForResult(intent(activity, ZFBBindBankCardActivity.class, bean), requestCode);
    }

    @Override
    protected Observable<BaseBean<BindCardBean>> bind(WalletService api, String token, Map<String, String> params) {
        return api.bindBankCardZFB(token, params);
    }
}
