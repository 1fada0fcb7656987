/*
 * Shows the withdrawal form for the account handed over in the intent and refreshes the
 * destination card line from the server's bound-card list. It checks the entered amount and pay
 * password locally, then sends the request through the overridable withdraw method. The answer's
 * status is shown as text. Any status other than failed tells the wallet home to reload and marks
 * the activity's result OK. Subclasses change only the request, through withdraw, which can read
 * the shared account field.
 */
package com.lansavio.library.ui.withdrawal;

import android.content.Context;
import android.text.TextUtils;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.base.BaseViewModel;
import com.lansavio.base.base.activity.BaseActivity;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.BaseBean;
import com.lansavio.base.http.NetworkTransformer;
import com.lansavio.base.http.RetrofitClient;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.utils.SensitiveUtil;
import com.lansavio.base.utils.ToastUtils;
import com.lansavio.library.api.WalletService;
import com.lansavio.library.constant.Constants;
import com.lansavio.library.h5.event.EventBusHelper;
import com.lansavio.library.h5.utils.PriceUtils;
import com.lansavio.library.h5.utils.PwdEncryptUtils;
import com.lansavio.library.red.R;
import com.lansavio.library.red.databinding.ActivityWithdrawalBinding;
import com.lansavio.library.ui.bank.BindBankCardActivity;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.withdrawal.bean.WithdrawalResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Withdraws from a wallet account to its bound card: the amount (at most the available balance)
 * and the pay password go to the wallet server, which answers with the transaction's state.
 */
public class WithdrawalActivity extends BaseActivity<ActivityWithdrawalBinding, BaseViewModel> {

    /**
     * Set in initialize from the intent and read by subclasses in withdraw; if it is null, the
     * form is left unfilled.
     */
    protected AccountInfoBean account;

    public static void start(Context context, AccountInfoBean bean) {
        // The bean travels in the intent built by BindBankCardActivity, and account(...) reads it
        // back in initialize.
        context.startActivity(BindBankCardActivity.intent(context, WithdrawalActivity.class, bean));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initialize() {
        account = BindBankCardActivity.account(this);
        // Without an account there is nothing to show, so the rest of the setup is skipped.
        if (account == null) {
            return;
        }
        binder.withdrawalTitle.setTitle("提现");
        binder.availableBalance.setText("可提现余额 " + PriceUtils.formatAmount(account.getAvailableBalance(), "0.00"));
        // Shows the card from the handed-over account first; the server's answer below may replace
        // it.
        binder.withdrawalCard.setText(card(account));
        // The card the money goes to is the account's bound card as the wallet server has it now
        // (the home may hand over the account as it read it before a card was bound).
        RetrofitClient.getAPIService(WalletService.class).getBindBankList(BaseApplication.getInstance().getAccessToken(), account.getAccountType(), account.getAccountId())
                .compose(new NetworkTransformer<List<AccountInfoBean>>(getViewModel()) {
                })
                .subscribe(new RxCallback<List<AccountInfoBean>>(getViewModel()) {
                    @Override
                    public void onSuccess(List<AccountInfoBean> cards) {
                        // Only the first card is shown; an empty answer or a failed call keeps the
                        // line from the handed-over account.
                        if (cards != null && !cards.isEmpty()) binder.withdrawalCard.setText(card(cards.get(0)));
                    }
                });
        binder.withdrawalAll.setText("全部提现");
        binder.withdrawalSubmit.setText("确认提现");
    }

    @Override
    protected void initListener() {
        // Fills in the whole balance, formatted the same way as the label, so the value passes the
        // limit check in submit.
        binder.withdrawalAll.setOnClickListener(v -> binder.withdrawalAmount.setText(PriceUtils.formatAmount(account.getAvailableBalance(), "0.00")));
        binder.withdrawalSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String amount = binder.withdrawalAmount.getText().toString().trim();
        String password = binder.withdrawalPwd.getText().toString();
        // The amount must be valid money text and more than zero cents, so "0" or "0.00" is
        // rejected here.
        if (!PriceUtils.checkMoneyValid(amount) || PriceUtils.formatPriceToCents(amount) <= 0) {
            ToastUtils.getInstance().s(this, "请输入正确的提现金额");
            return;
        }
        // Both sides are compared in cents, with the balance formatted as on the label first; for
        // example, 10.50 against a balance of 10.00 is 1050 > 1000 and is refused.
        if (PriceUtils.formatPriceToCents(amount) > PriceUtils.formatPriceToCents(PriceUtils.formatAmount(account.getAvailableBalance(), "0.00"))) {
            ToastUtils.getInstance().s(this, "提现金额超过可提现余额");
            return;
        }
        // The password is not trimmed, so spaces count as input.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.getInstance().s(this, "请输入支付密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("accountId", account.getAccountId());
        params.put("accountType", account.getAccountType());
        // The amount is sent as typed after trimming, not converted to cents.
        params.put("amount", amount);
        // The password is encrypted before it leaves the device.
        params.put("payPwd", PwdEncryptUtils.loginPwdEncrypt(password));
        showProgressDialog();
        // withdraw is the subclass hook and may add entries to this map before the call.
        withdraw(RetrofitClient.getAPIService(WalletService.class), BaseApplication.getInstance().getAccessToken(), params)
                .compose(new NetworkTransformer<WithdrawalResultBean>(getViewModel()) {
                })
                .subscribe(new RxCallback<WithdrawalResultBean>(getViewModel()) {
                    @Override
                    public void onSuccess(WithdrawalResultBean data) {
                        // Closes the progress dialog before the result is shown.
                        hideProgressDialog();
                        showResult(data);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        // The server's message is shown after the base error handling.
                        ToastUtils.getInstance().s(getContext(), e.getMsg());
                    }
                });
    }

    private static String card(AccountInfoBean bean) {
        // The wallet account number takes priority over the settle account; with neither, the line
        // is empty.
        String card = bean.getWalletAccountNo() != null ? bean.getWalletAccountNo() : bean.getSettleAccount();
        return card == null ? "" : "到账银行卡 " + SensitiveUtil.getBankCardHideEndNo(card);
    }

    /** The withdrawal call of this account's bank. */
    protected Observable<BaseBean<WithdrawalResultBean>> withdraw(WalletService api, String token, Map<String, String> params) {
        return api.withdrawal(token, params);
    }

    private void showResult(WithdrawalResultBean data) {
        // Without a status there is nothing to map to text, so the form stays as it is.
        if (data == null || data.getStatus() == null) {
            return;
        }
        // The status maps to a string resource, and the server's message, when present, follows
        // after a space.
        binder.withdrawalResult.setText(getString(Constants.TransStatus.getTransStatusStringResId(data.getStatus()))
                + (TextUtils.isEmpty(data.getMsg()) ? "" : " " + data.getMsg()));
        // Any status but failed counts as done: the wallet home is told to reload, and a caller
        // that started this screen for a result gets RESULT_OK.
        if (!TextUtils.equals(data.getStatus(), Constants.TransStatus.TRANS_STATUS_FAILED)) {
            // The wallet home reloads its accounts.
            EventBusHelper.post("", "Wallet_event_account_refresh");
            setResult(RESULT_OK);
        }
    }
}
