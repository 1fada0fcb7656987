package com.lansavio.library;

import android.app.Activity;
import android.content.Intent;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.NetworkTransformer;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.http.TicketBean;
import com.lansavio.base.utils.ToastUtils;
import com.lansavio.library.api.HostUrl;
import com.lansavio.library.api.WalletSession;
import com.lansavio.library.constant.H5UrlConstant;
import com.lansavio.library.h5.ui.H5JSWebViewActivity;
import com.lansavio.library.h5.ui.bean.H5ModuleBean;
import com.lansavio.library.ui.accounthome.AccountHomeActivity;
import com.lansavio.library.ui.pwd.FuliPwdActivity;
import com.lansavio.library.ui.bean.CompanyBean;
import com.lansavio.library.ui.bean.FuliPwdBean;
import com.lansavio.library.ui.bean.UserInfoBean;

/**
 * The wallet's entry for the host: opens the wallet's pages for a user, who is named by a ticket
 * the host got from its own server, and the pay password page of the host's wallet payments.
 */
public class FuliRedEnvelopeHelper {

    private static final FuliRedEnvelopeHelper INSTANCE = new FuliRedEnvelopeHelper();

    /** The wallet user, as the wallet home last loaded it. */
    private UserInfoBean userInfoBean;
    private int isRealName;
    /** Whether the wallet talks to its online (production) environment. */
    private boolean isOnline = true;

    private FuliRedEnvelopeHelper() {
    }

    public static FuliRedEnvelopeHelper getInstance() {
        return INSTANCE;
    }

    /** The wallet's home page. */
    public void openWallet(Activity activity, String ticket) {
        open(activity, H5UrlConstant.getWalletHomeUrl() + ticket, "钱包");
    }

    /** The wallet's native home for the host's home grid; without a ticket the host is asked for a new one. */
    public void getWalletHome(Activity activity, String ticket, OnFuliWalletListener listener) {
        if (ticket == null || ticket.isEmpty()) {
            listener.onRefreshTicket();
        } else {
            AccountHomeActivity.start(activity, ticket);
        }
    }

    /** The request code under which the password page answers its host. */
    public static final int REQUEST_PAY_PWD = 4104;

    /**
     * The pay password for a payment of {@code amount} ("title" says what it is): the host's
     * ticket is traded for the wallet token, then the password page opens for the host's result.
     */
    public void open(Activity activity, String ticket, String amount, String title) {
        WalletSession.api().getTokenByTicket(HostUrl.URL_GET_TOKEN_BY_TICKET, ticket)
                .compose(new NetworkTransformer<TicketBean>() {
                })
                .subscribe(new RxCallback<TicketBean>() {
                    @Override
                    public void onSuccess(TicketBean data) {
                        if (data == null) {
                            onApiException(new ApiException(-1, "ticket无效"));
                            return;
                        }
                        BaseApplication.getInstance().saveTickerBean(data);
                        BaseApplication.getInstance().saveTokenInfo(data);
                        FuliPwdBean bean = new FuliPwdBean();
                        bean.setAmount(amount);
                        bean.setTitle(title);
                        openByToken(activity, bean, 0, null);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        ToastUtils.getInstance().s(activity, e.getMsg());
                    }
                });
    }

    /**
     * The password page again, with the wallet token already held, for the payment of
     * {@code bean} that the host's server refused ({@code type} 1: a wrong password, 3: the balance
     * is short); the page shows the server's {@code message}.
     */
    public void openByToken(Activity activity, FuliPwdBean bean, int type, String message) {
        Intent intent = new Intent(activity, FuliPwdActivity.class)
                .putExtra(FuliPwdBean.class.getSimpleName(), bean)
                .putExtra(FuliPwdActivity.EXTRA_MESSAGE, message);
        activity.startActivityForResult(intent, REQUEST_PAY_PWD);
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public String getUserName() {
        return userInfoBean == null ? null : userInfoBean.getUserName();
    }

    /** The id card number of the identified user, else null. */
    public String getUserIDCard() {
        return userInfoBean == null ? null : userInfoBean.getCertificateCard();
    }

    /** The user's first company. */
    public String getCompanyId() {
        if (userInfoBean == null || userInfoBean.getCompanys() == null || userInfoBean.getCompanys().isEmpty()) {
            return null;
        }
        CompanyBean company = userInfoBean.getCompanys().get(0);
        return company == null ? null : company.getCompanyId();
    }

    public int getRealName() {
        return isRealName;
    }

    public void setIsRealName(int isRealName) {
        this.isRealName = isRealName;
    }

    public boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    /** Told when the wallet needs the host to fetch a new ticket. */
    public interface OnFuliWalletListener {
        void onRefreshTicket();
    }

    /** The list of salary orders to sign for. */
    public void openSalarySign(Activity activity, String ticket) {
        open(activity, H5UrlConstant.getSalarySignListUrl() + ticket, "工资签收");
    }

    private static void open(Activity activity, String url, String title) {
        H5ModuleBean bean = new H5ModuleBean();
        bean.setH5url(url);
        bean.setTitle(title);
        H5JSWebViewActivity.start(activity, bean);
    }
}
