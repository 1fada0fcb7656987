/*
 * Singleton that sends two authenticated JSON POST requests through HttpManager and reduces each
 * response to one string for a CommonCallBack. getEleMeData posts the current city's coordinates
 * and yields a no-login URL. getTicket builds a ComTicketRequestItem from the logged-in user and
 * fixed constants, serializes it with Gson and yields a ticket. Both read the token and user data
 * from XSCInitUtil at call time, and both report a missing or empty result through onFailed with
 * an Exception. The CommonCallBack may be null, in which case results are dropped.
 */
package com.obrenex.slcommon.login.util;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slcommon.login.model.ComTicketItem;
import com.obrenex.slcommon.login.model.ComTicketRequestItem;
import com.obrenex.slcommon.login.model.EleMeModel;
import com.telneria.base.Constants;
import com.telneria.base.H5RegisterHelper;
import com.telneria.base.XSCInitUtil;
import com.google.gson.Gson;

public class CommonRequestUtils {


    /**
     * The field is volatile so that double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    public volatile static CommonRequestUtils instance;

    public static CommonRequestUtils getInstance() {

        // The first null check avoids locking once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (CommonRequestUtils.class) {
                if (instance == null) {
                    instance = new CommonRequestUtils();
                }
            }
        }

        return instance;
    }

    /**
     * 获取饿了么数据
     *
     * @param callBack 结果回调，成功时返回免登录地址
     */
    public void getEleMeData(final CommonCallBack<String> callBack) {
        // This is a path rather than a full URL; HttpManager receives it unchanged.
        String url = "/bnd-life/life/lifeEleme/h5/v1/queryElemeUserId";
        HttpManager.getInstance()
                //饿了么身份获取接口
                .postJson(url)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .addParam("latitude", XSCInitUtil.getInstance().getCurrentCity() != null ? XSCInitUtil.getInstance().getCurrentCity().getLatitude() : "")
                .addParam("longitude", XSCInitUtil.getInstance().getCurrentCity() != null ? XSCInitUtil.getInstance().getCurrentCity().getLongitude() : "")
                .execute(new ResponseCallbackOnUiThread<EleMeModel>(null) {

                    @Override
                    public void onFailure(HttpResponse<EleMeModel> response) {
                        if (callBack != null) {
                            // On a transport-level failure, the HttpResponse message becomes the
                            // Exception message.
                            callBack.onFailed(new Exception(response.message));
                        }
                    }

                    @Override
                    public void onSuccess(Object o, HttpResponse<EleMeModel> response) {
                        EleMeModel itemResponse = response.body;
                        // Success needs all four of these: a body, isSucceed() true, a data
                        // object, and a non-empty no-login URL. If any one fails, the else branch
                        // reports a failure even though the HTTP call itself succeeded.
                        if (itemResponse != null && itemResponse.isSucceed() && itemResponse.getData() != null
                                && !TextUtils.isEmpty(itemResponse.getData().getNoLoginUrl())) {
                            if (callBack != null) {
                                callBack.onSucceed(itemResponse.getData().getNoLoginUrl());
                            }

                        } else {
                            if (callBack != null) {
                                // The body's own message is preferred, and response.message is
                                // used only when there is no body.
                                callBack.onFailed(new Exception(itemResponse != null ? itemResponse.getMessage() : response.message));
                            }
                        }
                    }
                });
    }

    /**
     * 获取ticket
     *
     * @param companyId 转大写后作为clientIdSign
     * @param callBack  结果回调，成功时返回ticket
     */
    public void getTicket(final LifecycleOwner lifecycleOwner, String companyId, final CommonCallBack<String> callBack) {
        ComTicketRequestItem request = new ComTicketRequestItem();
        // aUserId is set only for a non-empty user id. Otherwise it stays null and is left out of
        // the JSON.
        if (!TextUtils.isEmpty(XSCInitUtil.getInstance().getUserInfo().getUserId())) {
            request.setaUserId(XSCInitUtil.getInstance().getUserInfo().getUserId());
        }
        // companyId must not be null, because toUpperCase would throw a NullPointerException
        // before any request is sent. For example, "abc" becomes "ABC".
        request.setClientIdSign(companyId.toUpperCase());
        ComTicketRequestItem.Data dataTemp = new ComTicketRequestItem.Data();
        dataTemp.setChannel(Constants.channel);
        // The integer constant is sent as text; for example, 3 becomes "3".
        dataTemp.setBusinessIndex(String.valueOf(Constants.businessLineForIM));
        // companyId is copied only when it is non-null, so an empty string would still be sent.
        if (XSCInitUtil.getInstance().getUserInfo().getUserCompanyId() != null) {
            dataTemp.setCompanyId(XSCInitUtil.getInstance().getUserInfo().getUserCompanyId());
        }
        // The web version is read from the register callback of H5RegisterHelper at each call.
        dataTemp.setWebVersion(H5RegisterHelper.getInstance().getRegisterCallback().getXYWebVersion());
        dataTemp.setSupportApp("1");
        request.setData(dataTemp);
        String url = "/bnd-uaac/systemSkip/createTicket";
        HttpManager.getInstance()
                .postJson(url)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .addJsonStr(new Gson().toJson(request))
                .execute(new ResponseCallbackOnUiThread<ComTicketItem>(lifecycleOwner) {

                    @Override
                    public void onFailure(HttpResponse<ComTicketItem> response) {
                        if (callBack != null) {
                            callBack.onFailed(new Exception(response.message));
                        }
                    }

                    @Override
                    public void onSuccess(Object o, HttpResponse<ComTicketItem> response) {
                        ComTicketItem itemResponse = response.body;
                        // The success rule matches getEleMeData but checks for a non-empty ticket
                        // instead of a URL.
                        if (itemResponse != null && itemResponse.isSucceed() && itemResponse.getData() != null
                                && !TextUtils.isEmpty(itemResponse.getData().getTicket())) {
                            if (callBack != null) {
                                callBack.onSucceed(itemResponse.getData().getTicket());
                            }

                        } else {
                            if (callBack != null) {
                                // Unlike getEleMeData, a failed body reports only response.message
                                // and never the body's own message.
                                callBack.onFailed(new Exception(response.message));
                            }
                        }
                    }
                });


    }
}
