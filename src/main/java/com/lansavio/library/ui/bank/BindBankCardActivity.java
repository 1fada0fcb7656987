/*
 * Shows a form for a bank card number and a phone number, checks both, and sends them with the
 * account's id and type to a bind call. On success it toasts, posts an account-refresh event, sets
 * RESULT_OK and finishes. The account arrives as a Parcelable extra that the static helpers write
 * and read. Subclasses override only bind() to change the endpoint, and reuse the form, checks and
 * success flow.
 */
package com.lansavio.library.ui.bank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.base.BaseViewModel;
import com.lansavio.base.base.activity.BaseActivity;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.BaseBean;
import com.lansavio.base.http.NetworkTransformer;
import com.lansavio.base.http.RetrofitClient;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.utils.ToastUtils;
import com.lansavio.library.api.WalletService;
import com.lansavio.library.h5.event.EventBusHelper;
import com.lansavio.library.red.R;
import com.lansavio.library.red.databinding.ActivityWalletBindBankCardBinding;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.bean.BindCardBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/** Binds a bank card (number and the card's phone) to a wallet account; withdrawals go to it. */
public class BindBankCardActivity extends BaseActivity<ActivityWalletBindBankCardBinding, BaseViewModel> {

    /**
     * The one key that both intent() and account() use, so every screen built through intent()
     * reads the same extra.
     */
    protected static final String EXTRA_ACCOUNT = "accountInfo";
    /**
     * Set in initialize() from the launching intent, and read by submit() for the id and type
     * params.
     */
    protected AccountInfoBean account;

    public static void start(Context context, AccountInfoBean bean) {
        context.startActivity(intent(context, BindBankCardActivity.class, bean));
    }

    /**
     * Callers that pass a requestCode get RESULT_OK back in onActivityResult after a successful
     * bind.
     */
    public static void start(Activity activity, AccountInfoBean bean, int requestCode) {
        activity.startActivityForResult(intent(activity, BindBankCardActivity.class, bean), requestCode);
    }

    /** Opens a screen of a wallet account (this one, a withdrawal ...) for the account. */
    public static Intent intent(Context context, Class<? extends Activity> screen, AccountInfoBean bean) {
        Intent intent = new Intent(context, screen);
        // AccountInfoBean parcels itself as a single JSON string, so the receiving screen gets a
        // rebuilt copy.
        intent.putExtra(EXTRA_ACCOUNT, bean);
        return intent;
    }

    /** The account the screen was opened for (intent); a screen opened without one closes. */
    public static AccountInfoBean account(Activity screen) {
        AccountInfoBean account = screen.getIntent().getParcelableExtra(EXTRA_ACCOUNT);
        // finish() only schedules the close, so null is still returned and callers must stop on
        // it, as initialize() does.
        if (account == null) {
            screen.finish();
        }
        return account;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_bind_bank_card;
    }

    @Override
    protected void initialize() {
        account = account(this);
        // Without an account the screen is already closing, so the rest of setup is skipped.
        if (account == null) {
            return;
        }
        binder.bindTitle.setTitle("绑定银行卡");
        binder.bindSubmit.setText("确认绑定");
    }

    @Override
    protected void initListener() {
        binder.bindSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Spaces are stripped so grouped input such as "6222 0000 1111 2222" becomes 16 plain
        // digits before the check.
        String cardNo = binder.bankCardNo.getText().toString().replace(" ", "");
        String mobile = binder.bankMobile.getText().toString().trim();
        // matches() needs the whole string to be 12 to 19 digits, so 16 digits pass while 11
        // digits or any letter fail.
        if (!cardNo.matches("\\d{12,19}")) {
            ToastUtils.getInstance().s(this, "请输入正确的银行卡号");
            return;
        }
        // The phone is only checked for being non-empty after trimming, and its format is not
        // checked.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.getInstance().s(this, "请输入银行预留手机号");
            return;
        }
        // These four keys reach bind() unchanged, so every override gets the same map.
        Map<String, String> params = new HashMap<>();
        params.put("accountId", account.getAccountId());
        params.put("accountType", account.getAccountType());
        params.put("bankCardNo", cardNo);
        params.put("mobile", mobile);
        showProgressDialog();
        // The token comes from the application singleton, and bind() chooses which service call is
        // made.
        bind(RetrofitClient.getAPIService(WalletService.class), BaseApplication.getInstance().getAccessToken(), params)
                .compose(new NetworkTransformer<BindCardBean>(getViewModel()) {
                })
                .subscribe(new RxCallback<BindCardBean>(getViewModel()) {
                    @Override
                    public void onSuccess(BindCardBean data) {
                        hideProgressDialog();
                        ToastUtils.getInstance().s(getContext(), "绑定成功");
                        // Screens that listen for this event name reload the account. The payload
                        // is empty.
                        EventBusHelper.post("", "Wallet_event_account_refresh");
                        // The result is set before finish() so that callers using a requestCode
                        // see success.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        // The base handling runs first, and then the server's message is shown to
                        // the user.
                        super.onApiException(e);
                        ToastUtils.getInstance().s(getContext(), e.getMsg());
                    }
                });
    }

    /** The binding call of this account's bank. */
    protected Observable<BaseBean<BindCardBean>> bind(WalletService api, String token, Map<String, String> params) {
        // This is the default endpoint. Subclasses override only this method to send the same
        // params elsewhere.
        return api.bindBankCardPDS(token, params);
    }
}
