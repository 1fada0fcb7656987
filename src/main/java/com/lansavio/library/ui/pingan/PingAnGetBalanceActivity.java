/*
 * Reuses the password-dialog layout as an SMS-code form for reading a Ping An account's balance.
 * initialize reads the account from the "accountInfo" extra and closes if it is missing. The send
 * button requests a code and keeps the returned business and order numbers in sms, and the confirm
 * button passes the typed code to confirm. confirm sends the code with those numbers, hands the
 * available balance to WalletUtils, posts it as an event and closes. Subclasses override title()
 * and confirm() to reuse the flow for other SMS-gated calls.
 */
package com.lansavio.library.ui.pingan;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.base.BaseViewModel;
import com.lansavio.base.base.activity.BaseActivity;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.NetworkTransformer;
import com.lansavio.base.http.RetrofitClient;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.utils.ToastUtils;
import com.lansavio.library.api.WalletService;
import com.lansavio.library.h5.event.EventBusHelper;
import com.lansavio.library.red.R;
import com.lansavio.library.red.databinding.ActivityFuliPwdDialogBinding;
import com.lansavio.library.ui.bean.AccountBalanceBean;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.bean.SmsVerCodeBean;
import com.lansavio.library.ui.utils.WalletUtils;

import io.reactivex.Observable;

/**
 * Ping An shows an account's balance only after an SMS code: the code is sent, typed in and sent
 * back with the bank's order numbers; the balance is kept on the device and the home is told.
 */
public class PingAnGetBalanceActivity extends BaseActivity<ActivityFuliPwdDialogBinding, BaseViewModel> {

    /**
     * Set in initialize; every network call reads its account id from it.
     */
    protected AccountInfoBean account;
    /**
     * Null until a code is sent successfully; each later successful send replaces it, so confirm
     * uses the numbers of the latest SMS.
     */
    protected SmsVerCodeBean sms;

    public static void start(Context context, AccountInfoBean bean) {
        context.startActivity(new Intent(context, PingAnGetBalanceActivity.class).putExtra("accountInfo", bean));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuli_pwd_dialog;
    }

    @Override
    protected void initialize() {
        account = getIntent().getParcelableExtra("accountInfo");
        // With no account no call can be made, so the screen closes before its views are filled.
        if (account == null) {
            finish();
            return;
        }
        binder.pwdTitle.setText(title());
        binder.pwdSendCode.setText("获取验证码");
        binder.pwdConfirm.setText("确定");
        // Only the code field is used here, so the password field and the forgot link are hidden.
        binder.pwdEdit.setVisibility(android.view.View.GONE);
        binder.pwdForget.setVisibility(android.view.View.GONE);
    }

    /**
     * Title hook; PingAnBalanceProtocolActivity overrides it.
     */
    protected String title() {
        return "获取余额";
    }

    /**
     * Looks the service up from RetrofitClient each time it is called; subclasses use it too.
     */
    protected WalletService api() {
        return RetrofitClient.getAPIService(WalletService.class);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.pwd_back).setOnClickListener(v -> finish());
        // The three nulls and the "QUERY_BALANCE" scene are passed as they stand; the protocol
        // subclass sends the same request, since it overrides only confirm.
        binder.pwdSendCode.setOnClickListener(v -> api().getVerCodePingAn(BaseApplication.getInstance().getAccessToken(), account.getAccountId(), null, null, null, "QUERY_BALANCE")
                .compose(new NetworkTransformer<SmsVerCodeBean>(getViewModel()) {
                })
                .subscribe(new RxCallback<SmsVerCodeBean>(getViewModel()) {
                    @Override
                    public void onSuccess(SmsVerCodeBean data) {
                        // Kept for confirm, which must send this SMS's business and order numbers
                        // along with the code.
                        sms = data;
                        ToastUtils.getInstance().s(getContext(), "验证码已发送");
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        ToastUtils.getInstance().s(getContext(), e.getMsg());
                    }
                }));
        binder.pwdConfirm.setOnClickListener(v -> {
            String code = binder.pwdCode.getText().toString().trim();
            // Guards two cases: no code requested yet, where sms is null and confirm would
            // dereference it, and an empty field. The code is trimmed first, so " 123456 " becomes
            // "123456" and a field holding only spaces counts as empty.
            if (sms == null || TextUtils.isEmpty(code)) {
                ToastUtils.getInstance().s(this, "请先获取并输入验证码");
                return;
            }
            confirm(code);
        });
    }

    protected void confirm(String code) {
        // Sends the token, the account id, both numbers from sms and the typed code in one call.
        api().getAccountBalancePingAn(BaseApplication.getInstance().getAccessToken(), account.getAccountId(), sms.getBusinessNo(), sms.getOtpOrderNo(), code)
                .compose(new NetworkTransformer<AccountBalanceBean>(getViewModel()) {
                })
                .subscribe(new RxCallback<AccountBalanceBean>(getViewModel()) {
                    @Override
                    public void onSuccess(AccountBalanceBean data) {
                        // A null body gives a null balance, which is still handed to WalletUtils
                        // and posted.
                        String balance = data == null ? null : data.getAvailableBalance();
                        WalletUtils.updatePingAnAvailableBalance(account.getAccountId(), balance, false);
                        EventBusHelper.post(balance, "WALLET_EVENT_ACCOUNT_BALANCE_PINGAN");
                        // Closes only on success; on an API error the message is shown and the
                        // user can try again.
                        finish();
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        ToastUtils.getInstance().s(getContext(), e.getMsg());
                    }
                });
    }
}
