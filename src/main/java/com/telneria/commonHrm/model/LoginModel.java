/*
 * Wraps the sign-in requests. Each is sent through RetrofitClient and delivered through RxUtils'
 * default subscriber, and each result is turned into a listener call that passes either the data
 * or a message. The token exchange is the one step here that writes state: it stores the token
 * data in ApplicationCache before the listener hears of success. The channel check hands its
 * callback straight through, while the other three calls adapt the answer to their own listener
 * interface.
 */
package com.telneria.commonHrm.model;

import com.telneria.commonHrm.bean.ChannelAccessibleBean;
import com.telneria.commonHrm.bean.DataAccessInfoResult;
import com.telneria.commonHrm.bean.UserEmployee;
import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.config.HttpUrlConfig;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;

import java.util.List;

/**
 * The HRM sign-in steps: ticket to access token, the user's companies, the channel check and
 * the user's information in a company.
 */
public class LoginModel {

    public interface GetAccessTokenByTicketListener {
        void onSuccess(DataAccessInfoResult dataAccessInfo);

        void onFail(String msg);
    }

    public interface OnQueryUserEmployeeListListener {
        void onSuccess(List<UserEmployee.UserEmployeeList> dataList);

        void onFail(String msg);
    }

    public interface OnQueryCenterInfoListener {
        void onSuccess(DataGetUserCenterInfo dataGetUserCenterInfo);

        void onFail(String msg);
    }

    /**
     * Exchanges the ticket for an access token and caches the token in ApplicationCache.
     */
    public static void getAccessTokenByTicket(String ticket, final GetAccessTokenByTicketListener listener) {
        // The ticket is appended straight to the path suffix and client_id goes as a query
        // parameter, so a ticket holding / or ? would change the address.
        RetrofitClient.getInstance().getAsync(DataAccessInfoResult.class,
                HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.getAccessTokenByTicket + ticket),
                RxMapBuild.created().put("client_id", "hrm-app").build())
                .subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<DataAccessInfoResult>() {
                    @Override
                    public void onSucessed(DataAccessInfoResult result) {
                        // A null answer fails with a fixed message; an answer without data fails
                        // with the server's msg, which may itself be null.
                        if (result == null || result.data == null) {
                            listener.onFail(result == null ? "获取token失败" : result.msg);
                            return;
                        }
                        // Caching comes before onSuccess, so the listener can already read the
                        // token from ApplicationCache.
                        ApplicationCache.setAccessInfo(result.data);
                        listener.onSuccess(result);
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        // For a ResponseThrowable, getMessage returns its message field, such as
                        // the server's message or a fixed network text.
                        listener.onFail(throwable.getMessage());
                    }
                }));
    }

    public static void queryUserEmployeeList(final OnQueryUserEmployeeListListener listener) {
        RetrofitClient.getInstance().postAsync(UserEmployee.class,
                HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.queryUserEmployeeList))
                .subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<UserEmployee>() {
                    @Override
                    public void onSucessed(UserEmployee userEmployee) {
                        // A null answer still counts as success and passes a null list, so
                        // listeners must treat null like an empty result.
                        listener.onSuccess(userEmployee == null ? null : userEmployee.data);
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        listener.onFail(throwable.getMessage());
                    }
                }));
    }

    public static void channelAccessible(String companyCode, RxCallBack<ChannelAccessibleBean> callBack) {
        // companyCode and a fixed channel name go in a request body built under the name
        // channelAccessible; success and failure both go straight to the caller's callback.
        RetrofitClient.getInstance().postAsync(ChannelAccessibleBean.class,
                HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.channelAccessible),
                RxMapBuild.created().put("companyCode", companyCode).put("channel", "hrm_app")
                        .buildRequestBody("channelAccessible"))
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    public static void getUserCompanyCenterInfo(String companyCode, final OnQueryCenterInfoListener listener) {
        // companyCode is appended to the path by string concatenation, so a null one becomes the
        // text null in the address.
        RetrofitClient.getInstance().getAsync(DataGetUserCenterInfo.class,
                HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.getUserCompanyCenterInfo + companyCode))
                .subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<DataGetUserCenterInfo>() {
                    @Override
                    public void onSucessed(DataGetUserCenterInfo info) {
                        // A null result is reported as a failure with a fixed message rather than
                        // passed on as success.
                        if (info == null) {
                            listener.onFail("获取用户信息失败");
                        } else {
                            listener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        listener.onFail(throwable.getMessage());
                    }
                }));
    }
}
