/*
 * Sends the wallet home's server requests and hands each answer to the attached WalletListDisplay.
 * Every request goes through the private call helper, which applies the network transformer and
 * subscribes. It then passes the callback either the data with a null error or null with the
 * error, and skips the callback when no view is attached. User info is also stored in
 * FuliRedEnvelopeHelper, where the account cards read its amount-hiding flag.
 */
package com.lansavio.library.ui.vm;

import static com.lansavio.library.api.WalletSession.api;
import static com.lansavio.library.api.WalletSession.token;
import static com.lansavio.library.api.WalletSession.userId;

import android.text.TextUtils;

import com.lansavio.base.base.BaseViewModel;
import com.lansavio.base.dialog.AppDialogHelper;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.BaseBean;
import com.lansavio.base.http.NetworkTransformer;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.h5.utils.PwdEncryptUtils;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.bean.AccountOpenBean;
import com.lansavio.library.ui.bean.BillTicketBean;
import com.lansavio.library.ui.bean.MainAccountBean;
import com.lansavio.library.ui.bean.ModuleConfigBean;
import com.lansavio.library.ui.bean.ModuleServiceDetail;
import com.lansavio.library.ui.bean.UserInfoBean;
import com.lansavio.library.ui.withdrawal.bean.WithdrawalResultBean;

import java.util.List;

import io.reactivex.Observable;

/** The account list's calls: accounts, the home modules and their buttons, tickets for pages, cards. */
public class WalletListViewModel extends BaseViewModel<WalletListDisplay> {

    /**
     * Sent as the device type on the account, module and service-detail requests.
     */
    private static final String DEVICE_TYPE = "android";

    /** Runs a call; {@code done} gets its data, or null and the failure. */
    private <T> void call(Observable<BaseBean<T>> call, Done<T> done) {
        call.compose(new NetworkTransformer<T>(this) {
        }).subscribe(new RxCallback<T>(this) {
            @Override
            public void onSuccess(T data) {
                // Results that arrive after the view has detached are dropped, so each done
                // callback can use getView() without a null check.
                if (getView() != null) {
                    done.done(data, null);
                }
            }

            @Override
            public void onApiException(ApiException e) {
                // The base callback's own error handling runs first; done then gets null data with
                // the error.
                super.onApiException(e);
                if (getView() != null) {
                    done.done(null, e);
                }
            }
        });
    }

    /**
     * On success error is null, though data may still be null; on failure data is null.
     */
    private interface Done<T> {
        void done(T data, ApiException error);
    }

    /** The accounts when {@code needAccount}; the home modules (and so the buttons) when {@code needService}. */
    public void getAllAccountInfoNeedService(boolean needAccount, boolean needService) {
        if (needService) {
            // Module results go to getHomeModuleConfigResult with 200 on success or the error's
            // code.
            call(api().getHomeModuleConfig(token(), "true", DEVICE_TYPE, null, false, true), (List<ModuleConfigBean> data, ApiException e) ->
                    getView().getHomeModuleConfigResult(e == null, data, e == null ? 200 : e.getCode()));
        }
        if (needAccount) {
            // This path always reads the accounts with the cache allowed.
            getAllAccountInfo(true);
        }
    }

    public void getAllAccountInfo(boolean cache) {
        // The cache flag is sent as the text "true" or "false"; success and failure go to separate
        // display methods.
        call(api().getAllAccountInfo(token(), String.valueOf(cache), DEVICE_TYPE), (MainAccountBean data, ApiException e) -> {
            if (e == null) {
                getView().getAllAccountInfo(data);
            } else {
                getView().getAllAccountInfoError(e);
            }
        });
    }

    public void getAllAccountInfo(boolean cache, boolean needService, boolean needBanner, boolean needUser) {
        if (needUser) {
            getUserInfoBean(cache);
        }
        // needAccount is false here, so the accounts are fetched only once, by the next line, with
        // the caller's cache flag instead of the cached read the helper would force.
        getAllAccountInfoNeedService(false, needService);
        getAllAccountInfo(cache);
    }

    public void getUserInfoBean(boolean cache) {
        call(api().getUserInfo(token(), String.valueOf(cache), userId()), (UserInfoBean data, ApiException e) -> {
            // The user info is stored before the view hears of it, so a card's eye reads the fresh
            // amount-hiding flag.
            if (data != null) {
                FuliRedEnvelopeHelper.getInstance().setUserInfoBean(data);
            }
            getView().getUserInfoResult(e == null, data, e == null ? 200 : e.getCode());
        });
    }

    public void getModuleServiceDetail(int homeModuleConfigId) {
        call(api().getModuleServiceDetail(token(), DEVICE_TYPE, homeModuleConfigId), (List<ModuleServiceDetail> data, ApiException e) ->
                getView().getModuleServiceDetailResult(e == null, data, e == null ? 200 : e.getCode()));
    }

    /** A ticket for a button's page, or for opening the account type's card. */
    public void getFuliTicket(ModuleServiceDetail.ServiceDetail serviceDetail, ModuleConfigBean moduleConfigBean, String accountType) {
        // A button's service code takes priority; with no button the account type itself is the
        // ticket code, as when opening a card.
        String code = serviceDetail != null ? serviceDetail.getServiceCode() : accountType;
        call(api().getTicket(FuliRedEnvelopeHelper.getInstance().getCompanyId(), "wallet", userId(), code), (BillTicketBean data, ApiException e) -> {
            if (data != null) {
                getView().getFuliTicketResult(data, serviceDetail, moduleConfigBean, accountType);
            } else {
                // A success without data is reported as a failure with a fixed message and code
                // -1.
                getView().getFuliTicketFailure(e == null ? "获取票据失败" : e.getMsg(), e == null ? -1 : e.getCode());
            }
        });
    }

    /** Whether a pay password is set (status "5": none yet). */
    public void checkSetPayPwd() {
        // The request carries a fixed encrypted string and status 5; only the status of the answer
        // is read.
        call(api().setPayPasswordPDS(token(), PwdEncryptUtils.loginPwdEncrypt("abcdef"), 5), (WithdrawalResultBean data, ApiException e) -> {
            // Example: no error with status "5" gives false and shows the prompt; no error with
            // status "0", a null status or null data gives true; any error gives false with no
            // prompt.
            boolean set = e == null && (data == null || !TextUtils.equals(data.getStatus(), "5"));
            if (e == null && !set) {
                AppDialogHelper dialog = new AppDialogHelper(getContext());
                dialog.showDialog("您还未设置支付密码，请先去设置支付密码", "知道了", v -> dialog.dismiss());
            }
            getView().checkSetPayPwdResult(set);
        });
    }

    /** The same check before a recharge of a PDS account. */
    public void checkPDSSetPayPwd() {
        // Delegates unchanged, so PDS recharges share the same prompt and result callback.
        checkSetPayPwd();
    }

    public void getHYLBindBankList(String accountId, String accountType) {
        // Only the first card is passed on; an empty or null list, or a failure, gives null.
        call(api().getBindBankList(token(), accountType, accountId), (List<AccountInfoBean> data, ApiException e) ->
                getView().getHYLDefaultBindBankResult(e == null, CheckEmptyUtil.isEmpty(data) ? null : data.get(0)));
    }

    public void getZSYBindBank() {
        call(api().getZSYBindBank(token()), (AccountOpenBean data, ApiException e) -> getView().openZSYAccountBindBankResult(e == null, data));
    }

    public void activeAccountHYL(String accountId) {
        // Whatever the outcome, the accounts are reloaded without the cache so the list reflects
        // the server's current state.
        call(api().activeAccountHYL(token(), accountId), (Object data, ApiException e) -> getAllAccountInfo(false));
    }

    /** Why the SPDB account could not be opened, if it could not. */
    public void getPFFailCause() {
        // The reason text is passed as received; on failure it is null.
        call(api().openAccountFailMsg(token()), (String data, ApiException e) -> getView().openAccountFailMsgResult(e == null, data));
    }

    public void showNoRealDialogMidea(AccountInfoBean bean, String msg) {
        // Without a context no dialog can be built, so the call does nothing.
        if (getContext() == null) {
            return;
        }
        AppDialogHelper dialog = new AppDialogHelper(getContext());
        // An empty message falls back to the default real-name prompt.
        dialog.showDialog(CheckEmptyUtil.isEmpty(msg) ? "您的账户还未实名认证，请先完成实名认证" : msg, "知道了", v -> dialog.dismiss());
    }
}
