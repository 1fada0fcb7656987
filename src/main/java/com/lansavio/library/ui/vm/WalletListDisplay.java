/*
 * Callbacks the account-list screen implements to receive WalletListViewModel's results. Each
 * request has a matching method, and most take a success flag with the data, some with a status
 * code as well. The view model invokes them only while a view is attached.
 */
package com.lansavio.library.ui.vm;

import com.lansavio.base.base.activity.IBaseDisplay;
import com.lansavio.base.http.ApiException;
import com.lansavio.library.ui.bean.AccountBalanceBean;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.bean.AccountOpenBean;
import com.lansavio.library.ui.bean.BillTicketBean;
import com.lansavio.library.ui.bean.MainAccountBean;
import com.lansavio.library.ui.bean.ModuleConfigBean;
import com.lansavio.library.ui.bean.ModuleServiceDetail;
import com.lansavio.library.ui.bean.SmsVerCodeBean;
import com.lansavio.library.ui.bean.UserInfoBean;

import java.util.List;

/** The account list's answers from {@link WalletListViewModel}. */
public interface WalletListDisplay extends IBaseDisplay {

    void getAllAccountInfo(MainAccountBean mainAccountBean);

    /**
     * Called instead of getAllAccountInfo when the account request fails, so only one of the two
     * fires for a given request.
     */
    void getAllAccountInfoError(ApiException e);

    void checkSetPayPwdResult(boolean isSetPwd);

    /**
     * Gets the ticket together with the button, module and account type that were passed to
     * getFuliTicket, so the view can tell which request the ticket answers.
     */
    void getFuliTicketResult(BillTicketBean data, ModuleServiceDetail.ServiceDetail serviceDetail, ModuleConfigBean moduleConfigBean, String accountType);

    /**
     * code is -1 and msg is a fixed text when the call succeeded but returned no data; otherwise
     * both come from the error.
     */
    void getFuliTicketFailure(String msg, int code);

    /**
     * code is 200 on success and the error's code otherwise; the list is null on failure.
     */
    void getModuleServiceDetailResult(boolean success, List<ModuleServiceDetail> moduleBeanList, int code);

    /**
     * Same code rule: 200 on success, else the error's code.
     */
    void getHomeModuleConfigResult(boolean success, List<ModuleConfigBean> moduleConfigBeanList, int code);

    void getUserInfoResult(boolean success, UserInfoBean userInfoBean, int code);

    void openZSYAccountResult(boolean success, AccountOpenBean accountOpenBean);

    void updateZSYPwdResult(boolean success, AccountOpenBean accountOpenBean);

    void openAccountFailMsgResult(boolean success, String errorMsg);

    void getAccountBalanceResult(boolean success, AccountBalanceBean accountBalanceBean, int code, String availableMoney);

    void openZSYAccountBindBankResult(boolean success, AccountOpenBean accountOpenBean);

    void getVerCodeResult(boolean success, SmsVerCodeBean smsVerCodeBean);

    void updateAccountTopFlagResult(boolean success, boolean isCantop);

    /**
     * bindBankData is the first bound card returned, or null when the list is empty or the call
     * failed.
     */
    void getHYLDefaultBindBankResult(boolean success, AccountInfoBean bindBankData);

    void getProtocol(boolean success, String protocolUrl);
}
