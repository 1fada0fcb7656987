/*
 * Makes the wallet home's network calls through the shared api() client, mostly with the session
 * token, and reports each outcome to the attached AccountDisplay. Each request is composed with a
 * NetworkTransformer bound to this view model and subscribed with an RxCallback; overrides of
 * onApiException run the base handling first and then tell the view. Some calls chain: getBanner
 * always goes on to getUserInfoBean, getAllAccountInfo may go on to getHomeModuleConfig, and
 * activeAccountHYL reloads the accounts. View callbacks are skipped when getView() is null, but
 * side effects such as saving the ticket or storing the helper's user info still happen.
 */
package com.lansavio.library.ui.accounthome.vm;

import static com.lansavio.library.api.WalletSession.api;
import static com.lansavio.library.api.WalletSession.token;
import static com.lansavio.library.api.WalletSession.userId;

import android.text.TextUtils;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.base.BaseViewModel;
import com.lansavio.base.dialog.AppDialogHelper;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.NetworkTransformer;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.http.TicketBean;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.api.HostUrl;
import com.lansavio.library.h5.ui.H5JSWebViewActivity;
import com.lansavio.library.h5.ui.bean.H5ModuleBean;
import com.lansavio.library.h5.utils.PwdEncryptUtils;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.bean.AccountOpenBean;
import com.lansavio.library.ui.bean.Banner;
import com.lansavio.library.ui.bean.BillTicketBean;
import com.lansavio.library.ui.bean.EasyLoanBean;
import com.lansavio.library.ui.bean.MainAccountBean;
import com.lansavio.library.ui.bean.ModuleConfigBean;
import com.lansavio.library.ui.bean.ModuleServiceDetail;
import com.lansavio.library.ui.bean.UserInfoBean;
import com.lansavio.library.ui.midea.vm.bean.MideaAccountH5Bean;
import com.lansavio.library.ui.withdrawal.bean.CustomerServiceMessageBean;
import com.lansavio.library.ui.withdrawal.bean.WithdrawalResultBean;

import java.util.List;

/**
 * The wallet home's calls: the ticket is traded for the wallet token, then the banners, the user,
 * the home modules and the accounts load in turn; the rest run on the user's taps.
 */
public class AccountViewModel extends BaseViewModel<AccountDisplay> {

    /**
     * Passed as the device-type argument of the banner, account, module-config and service-detail
     * calls.
     */
    private static final String DEVICE_TYPE = "android";

    /** Trades the host's ticket for the wallet token. */
    public void getTokenByTicket(String ticket) {
        // No session token is sent here; the answer is saved below as both the ticket and the
        // token info.
        api().getTokenByTicket(HostUrl.URL_GET_TOKEN_BY_TICKET, ticket)
                .compose(new NetworkTransformer<TicketBean>(this) {
                })
                .subscribe(new RxCallback<TicketBean>(this) {
                    @Override
                    public void onSuccess(TicketBean data) {
                        // A null answer becomes an ApiException with code -1 and goes through
                        // onApiException, so the view hears getTokenByTicket(false, -1, message,
                        // null).
                        if (data == null) {
                            onApiException(new ApiException(-1, "ticket无效"));
                            return;
                        }
                        // Saving happens before the view check, so the ticket and token are stored
                        // even when no view is attached.
                        BaseApplication.getInstance().saveTickerBean(data);
                        BaseApplication.getInstance().saveTokenInfo(data);
                        if (getView() != null) {
                            getView().getTokenByTicketResult(true, data);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().getTokenByTicket(false, e.getCode(), e.getMsg(), null);
                        }
                    }
                });
    }

    /** The home's banners; the user info loads after them. */
    public void getBanner() {
        api().getBanner(token(), DEVICE_TYPE)
                .compose(new NetworkTransformer<List<Banner>>(this) {
                })
                .subscribe(new RxCallback<List<Banner>>(this) {
                    @Override
                    public void onSuccess(List<Banner> data) {
                        if (getView() != null) {
                            // Success reports a fixed code of 200; the failure path passes the
                            // server's code instead.
                            getView().getBanner(true, data, 200);
                        }
                        // The user info loads with cache=true whether the banners succeeded or
                        // failed, so the home never waits on banners for its user.
                        getUserInfoBean(true);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().getBanner(false, null, e.getCode());
                        }
                        getUserInfoBean(true);
                    }
                });
    }

    /** The wallet user; {@code cache} lets the last answer stand in when the network fails. */
    public void getUserInfoBean(boolean cache) {
        // The cache flag travels as the string "true" or "false", along with the session's user
        // id.
        api().getUserInfo(token(), String.valueOf(cache), userId())
                .compose(new NetworkTransformer<UserInfoBean>(this) {
                })
                .subscribe(new RxCallback<UserInfoBean>(this) {
                    @Override
                    public void onSuccess(UserInfoBean data) {
                        // The answer is stored in the shared helper first, even when it is null or
                        // no view is attached.
                        FuliRedEnvelopeHelper.getInstance().setUserInfoBean(data);
                        if (getView() == null) {
                            return;
                        }
                        // A null body counts as failure with code 200 and no message; only a
                        // non-null one also reaches getUserInfoResult.
                        getView().onGetUserInfoResult(data != null, 200, null, data);
                        if (data != null) {
                            getView().getUserInfoResult(true, data);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().onGetUserInfoResult(false, e.getCode(), e.getMsg(), null);
                        }
                    }
                });
    }

    /**
     * Loads the accounts when {@code needAccount} and the home modules when {@code needService};
     * without a company there is no company wallet to configure. The home reads the accounts
     * first: the modules load after them (without accounts the home asks for the modules itself).
     */
    public void getAllAccountInfoNeedService(boolean needAccount, boolean needService) {
        // With both flags true, the accounts load and then the modules with cache=true, if the
        // accounts came back non-null. With only needService true, the modules load at once. With
        // both flags false, nothing runs.
        if (needAccount) {
            getAllAccountInfo(true, needService);
        } else if (needService) {
            // A null account type asks for every type, and isFromCache stays false.
            getHomeModuleConfig(true, null, false);
        }
    }

    public void getAllAccountInfo() {
        // Loads without cache and without a follow-on module load.
        getAllAccountInfo(false);
    }

    public void getAllAccountInfo(boolean cache) {
        getAllAccountInfo(cache, false);
    }

    /** The accounts, then, when there are some and {@code thenService}, the home modules. */
    private void getAllAccountInfo(boolean cache, boolean thenService) {
        api().getAllAccountInfo(token(), String.valueOf(cache), DEVICE_TYPE)
                .compose(new NetworkTransformer<MainAccountBean>(this) {
                })
                .subscribe(new RxCallback<MainAccountBean>(this) {
                    @Override
                    public void onSuccess(MainAccountBean data) {
                        // The answer reaches the view even when it is null; only the follow-on
                        // module load needs it to be non-null.
                        if (getView() != null) {
                            getView().getAllAccountInfoListResult(true, data, 200);
                        }
                        // The module load reuses this call's cache flag and passes a null account
                        // type; a failed account call never loads the modules.
                        if (thenService && data != null) {
                            getHomeModuleConfig(cache, null, false);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().getAllAccountInfoListResult(false, null, e.getCode());
                        }
                    }
                });
    }

    /** The accounts again, as after a bank page reported a change. */
    public void getAllAccountInfo(boolean cache, boolean needService, boolean needBanner, boolean needUser) {
        // Banners take precedence: getBanner loads the user itself with cache=true, so needUser
        // only matters without needBanner. The account load runs in every case.
        if (needBanner) {
            getBanner();
        } else if (needUser) {
            getUserInfoBean(cache);
        }
        getAllAccountInfo(cache, needService);
    }

    /** The home's modules (all templates, company accounts included), optionally for one account type. */
    public void getHomeModuleConfig(boolean cache, String accountType, boolean isFromCache) {
        // The server sees true when either cache or isFromCache is true; for example, cache=false
        // with isFromCache=true sends "true". The last two arguments are fixed as false and true.
        api().getHomeModuleConfig(token(), String.valueOf(cache || isFromCache), DEVICE_TYPE, accountType, false, true)
                .compose(new NetworkTransformer<List<ModuleConfigBean>>(this) {
                })
                .subscribe(new RxCallback<List<ModuleConfigBean>>(this) {
                    @Override
                    public void onSuccess(List<ModuleConfigBean> data) {
                        if (getView() != null) {
                            // isFromCache is passed back unchanged on both the success and the
                            // failure path.
                            getView().getHomeModuleConfigResult(true, data, 200, isFromCache);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().getHomeModuleConfigResult(false, null, e.getCode(), isFromCache);
                        }
                    }
                });
    }

    /** The buttons (services) of one module's accounts. */
    public void getModuleServiceDetail(int homeModuleConfigId, boolean isFromCache) {
        // The module is chosen by its config id alone; no cache flag goes to the server.
        api().getModuleServiceDetail(token(), DEVICE_TYPE, homeModuleConfigId)
                .compose(new NetworkTransformer<List<ModuleServiceDetail>>(this) {
                })
                .subscribe(new RxCallback<List<ModuleServiceDetail>>(this) {
                    @Override
                    public void onSuccess(List<ModuleServiceDetail> data) {
                        if (getView() != null) {
                            getView().getModuleServiceDetailResult(true, data, 200);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().getModuleServiceDetailResult(false, null, e.getCode());
                        }
                    }
                });
    }

    /**
     * A ticket for a wallet page: the page of a service (button) or of a module's card; the code
     * sent is the service's or, for a card, the module's.
     */
    public void getFuliTicket(ModuleServiceDetail.ServiceDetail serviceDetail, ModuleConfigBean moduleConfigBean) {
        // The service wins when both are given; with neither, the code is null and the request
        // still goes out.
        String code = serviceDetail != null ? serviceDetail.getServiceCode()
                : moduleConfigBean != null ? moduleConfigBean.getModuleName() : null;
        // The company id comes from the shared helper and the channel is fixed as "wallet".
        api().getTicket(FuliRedEnvelopeHelper.getInstance().getCompanyId(), "wallet", userId(), code)
                .compose(new NetworkTransformer<BillTicketBean>(this) {
                })
                .subscribe(new RxCallback<BillTicketBean>(this) {
                    @Override
                    public void onSuccess(BillTicketBean data) {
                        if (getView() == null) {
                            return;
                        }
                        // A null ticket is reported as a failure with code -1, but only when a
                        // view is attached.
                        if (data == null) {
                            getView().getFuliTicketFailure("获取票据失败", -1);
                            return;
                        }
                        // url is passed as null and openType as -1; the two inputs are handed back
                        // as they came.
                        getView().getFuliTicketResult(data, serviceDetail, moduleConfigBean, null, -1);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().getFuliTicketFailure(e.getMsg(), e.getCode());
                        }
                    }
                });
    }

    /** Whether customer service has messages to show; without them the loan advert follows. */
    public void judgeShowMessagePop() {
        api().judgeShowMessagePop(token())
                .compose(new NetworkTransformer<List<CustomerServiceMessageBean>>(this) {
                })
                .subscribe(new RxCallback<List<CustomerServiceMessageBean>>(this) {
                    @Override
                    public void onSuccess(List<CustomerServiceMessageBean> data) {
                        if (getView() != null) {
                            // The list is passed as received, so the view must handle null or
                            // empty lists; on failure it gets false and null, with no code.
                            getView().getMessageListResult(true, data);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().getMessageListResult(false, null);
                        }
                    }
                });
    }

    /**
     * Success is ignored, and errors get only the callback's default handling.
     */
    public void setWithdrawalMessageRead(String messageId) {
        api().setWithdrawalMessageRead(token(), messageId)
                .compose(new NetworkTransformer<Object>(this) {
                })
                .subscribe(new RxCallback<Object>(this) {
                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }

    public void getEasyLoanAd() {
        api().getEasyLoanAd(token())
                .compose(new NetworkTransformer<EasyLoanBean>(this) {
                })
                .subscribe(new RxCallback<EasyLoanBean>(this) {
                    @Override
                    public void onSuccess(EasyLoanBean data) {
                        if (getView() != null) {
                            // Only the advert content is passed on; a null body gives success with
                            // a null advert.
                            getView().getEasyLoanAdResult(true, data == null ? null : data.getAdvertContent(), 200);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().getEasyLoanAdResult(false, null, e.getCode());
                        }
                    }
                });
    }

    /** Marks the loan notice as seen, and fetches why an account opening failed, if one did. */
    public void getEasyLoanNotice() {
        // The two requests go out independently, and neither waits for the other.
        api().getEasyLoanNoticeUser(token())
                .compose(new NetworkTransformer<Object>(this) {
                })
                .subscribe(new RxCallback<Object>(this) {
                    @Override
                    public void onSuccess(Object data) {
                    }
                });
        // Only success reaches the view; a failure gets the callback's default handling, and the
        // view hears nothing.
        api().openAccountFailMsg(token())
                .compose(new NetworkTransformer<String>(this) {
                })
                .subscribe(new RxCallback<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            getView().openAccountFailMsgResult(true, data);
                        }
                    }
                });
    }

    /** Saves whether the home shows amounts. */
    public void updateAmountEye(boolean show, long userId) {
        // Sends 1 to show or 0 to hide, with the caller's user id rather than the session's.
        api().updateAmountEye(token(), show ? 1 : 0, userId)
                .compose(new NetworkTransformer<Object>(this) {
                })
                .subscribe(new RxCallback<Object>(this) {
                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }

    /** Whether a pay password is set (status "5": none yet). */
    public void checkSetPayPwd() {
        // Probes with a fixed encrypted value and a type of 5; the status in the answer tells
        // whether a password exists.
        api().setPayPasswordPDS(token(), PwdEncryptUtils.loginPwdEncrypt("abcdef"), 5)
                .compose(new NetworkTransformer<WithdrawalResultBean>(this) {
                })
                .subscribe(new RxCallback<WithdrawalResultBean>(this) {
                    @Override
                    public void onSuccess(WithdrawalResultBean data) {
                        if (getView() == null) {
                            return;
                        }
                        // Any other answer, a null one included, counts as set; a network error
                        // counts as not set.
                        if (data != null && TextUtils.equals(data.getStatus(), "5")) {
                            // The dialog opens before the view hears false.
                            showMessage("您还未设置支付密码，请先去设置支付密码");
                            getView().checkSetPayPwdResult(false);
                        } else {
                            getView().checkSetPayPwdResult(true);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().checkSetPayPwdResult(false);
                        }
                    }
                });
    }

    /** The bank cards bound to an account; the first is the default one the withdrawal goes to. */
    public void getHYLBindBankList(String accountId, String accountType) {
        // The account type goes before the account id, the reverse of this method's parameter
        // order.
        api().getBindBankList(token(), accountType, accountId)
                .compose(new NetworkTransformer<List<AccountInfoBean>>(this) {
                })
                .subscribe(new RxCallback<List<AccountInfoBean>>(this) {
                    @Override
                    public void onSuccess(List<AccountInfoBean> data) {
                        if (getView() != null) {
                            // A null or empty list gives success with a null card; otherwise the
                            // card at index 0 is used, for example the first of three.
                            getView().getHYLDefaultBindBankResult(true, CheckEmptyUtil.isEmpty(data) ? null : data.get(0));
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().getHYLDefaultBindBankResult(false, null);
                        }
                    }
                });
    }

    public void getZSYBindBank() {
        api().getZSYBindBank(token())
                .compose(new NetworkTransformer<AccountOpenBean>(this) {
                })
                .subscribe(new RxCallback<AccountOpenBean>(this) {
                    @Override
                    public void onSuccess(AccountOpenBean data) {
                        // The view gets the bank-binding answer as received on success, or false
                        // with null on failure.
                        if (getView() != null) {
                            getView().openZSYAccountBindBankResult(true, data);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().openZSYAccountBindBankResult(false, null);
                        }
                    }
                });
    }

    /** Activates an account after its pay password was set; the accounts reload. */
    public void activeAccountHYL(String accountId) {
        api().activeAccountHYL(token(), accountId)
                .compose(new NetworkTransformer<Object>(this) {
                })
                .subscribe(new RxCallback<Object>(this) {
                    @Override
                    public void onSuccess(Object data) {
                        // Reloads without cache and without modules; on failure nothing reloads.
                        getAllAccountInfo();
                    }
                });
    }

    /** Opens the bank's own page ({@code toPage}) for an account. */
    public void getAccountUrlMidea(AccountInfoBean bean, String toPage, String returnUrl) {
        // A null account sends no request.
        if (bean == null) {
            return;
        }
        // Only the account id, return URL and target page are sent; the other slots are null.
        api().getAccountUrlMidea(token(), bean.getAccountId(), null, null, returnUrl, toPage, null, null)
                .compose(new NetworkTransformer<MideaAccountH5Bean>(this) {
                })
                .subscribe(new RxCallback<MideaAccountH5Bean>(this) {
                    @Override
                    public void onSuccess(MideaAccountH5Bean data) {
                        // Nothing opens when the context is gone or the answer has no URL, and
                        // errors get only default handling. The page opens with a title bar.
                        if (getContext() == null || data == null || CheckEmptyUtil.isEmpty(data.getUrl())) {
                            return;
                        }
                        H5ModuleBean h5 = new H5ModuleBean();
                        h5.setH5url(data.getUrl());
                        h5.setShowTitleBar(true);
                        H5JSWebViewActivity.start(getContext(), h5);
                    }
                });
    }

    /** Tells that the account's owner must first be identified by the bank. */
    public void showNoRealDialogMidea(AccountInfoBean bean, String msg) {
        // An empty or null msg falls back to a fixed prompt in the dialog.
        showMessage(CheckEmptyUtil.isEmpty(msg) ? "您的账户还未实名认证，请先完成实名认证" : msg);
    }

    public void buryingPointCollection(String location, String deviceSource, String productType, String messageId) {
        // Subscribed with a callback not bound to this view model; the answer is ignored.
        api().buryingPointCollection(token(), location, deviceSource, productType, messageId)
                .compose(new NetworkTransformer<Object>(this) {
                })
                .subscribe(new RxCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }

    /**
     * Does nothing without a context; the dialog's single button only dismisses it.
     */
    private void showMessage(String message) {
        if (getContext() == null) {
            return;
        }
        AppDialogHelper dialog = new AppDialogHelper(getContext());
        dialog.showDialog(message, "知道了", v -> dialog.dismiss());
    }
}
