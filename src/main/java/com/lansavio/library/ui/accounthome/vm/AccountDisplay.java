/*
 * Callbacks that AccountViewModel invokes on the wallet home when each of its requests ends. Most
 * pass a success flag together with the data or an error code, and the view model calls them only
 * while a view is attached, never after it has gone.
 */
package com.lansavio.library.ui.accounthome.vm;

import com.lansavio.base.base.activity.IBaseDisplay;
import com.lansavio.base.http.TicketBean;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.bean.AccountOpenBean;
import com.lansavio.library.ui.bean.Banner;
import com.lansavio.library.ui.bean.BillTicketBean;
import com.lansavio.library.ui.bean.EasyLoanBean;
import com.lansavio.library.ui.bean.MainAccountBean;
import com.lansavio.library.ui.bean.ModuleConfigBean;
import com.lansavio.library.ui.bean.ModuleServiceDetail;
import com.lansavio.library.ui.bean.UserInfoBean;
import com.lansavio.library.ui.withdrawal.bean.CustomerServiceMessageBean;

import java.util.List;

/** The wallet home's answers from {@link AccountViewModel}. */
public interface AccountDisplay extends IBaseDisplay {

    /** The ticket exchange failed (code and message from the server). */
    void getTokenByTicket(boolean success, int code, String msg, TicketBean ticketBean);

    /**
     * Called only on success, after the answer has been saved as both the ticket and the token
     * info; failures go to getTokenByTicket instead.
     */
    void getTokenByTicketResult(boolean success, TicketBean ticketBean);

    /** The user info call failed, or came back empty. */
    void onGetUserInfoResult(boolean success, int code, String msg, UserInfoBean userInfoBean);

    /**
     * Called only with a non-null user, right after onGetUserInfoResult(true, 200, null, data).
     */
    void getUserInfoResult(boolean success, UserInfoBean bean);

    void getBanner(boolean success, List<Banner> data, int code);

    void getAllAccountInfoListResult(boolean success, MainAccountBean resultBean, int code);

    /**
     * isFromCache echoes the flag given to getHomeModuleConfig, whichever way the request ended.
     */
    void getHomeModuleConfigResult(boolean success, List<ModuleConfigBean> messageList, int code, boolean isFromCache);

    void getModuleServiceDetailResult(boolean success, List<ModuleServiceDetail> data, int code);

    void getFuliTicketFailure(String errorMsg, int code);

    /**
     * From getFuliTicket, url always arrives as null and openType as -1; serviceDetail and
     * moduleConfig are the two inputs handed back unchanged.
     */
    void getFuliTicketResult(BillTicketBean bean, ModuleServiceDetail.ServiceDetail serviceDetail, ModuleConfigBean moduleConfig, String url, int openType);

    void getEasyLoanAdResult(boolean success, EasyLoanBean.AdvertContentBean advertContentBean, int code);

    void checkSetPayPwdResult(boolean success);

    void getMessageListResult(boolean success, List<CustomerServiceMessageBean> list);

    void getHYLDefaultBindBankResult(boolean success, AccountInfoBean data);

    void openZSYAccountBindBankResult(boolean success, AccountOpenBean data);

    void openAccountFailMsgResult(boolean success, String errorMsg);
}
