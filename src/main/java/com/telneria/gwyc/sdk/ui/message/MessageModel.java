/*
 * Builds and sends the message screen's server requests, each through the shared RetrofitClient
 * and finished by RxUtils' default subscriber, which passes the parsed result or the failure to
 * the given callback. Every method reads the access token at call time and sends it as the
 * Authorization header; query values come from the arguments or, for some calls, from the
 * logged-in user held by UserHelper. Only getUnreadMessageList and getAd parse into a specific
 * bean; the rest return BaseResult for the caller to convert.
 */
package com.telneria.gwyc.sdk.ui.message;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.AdLinkBean;
import com.telneria.gwyc.sdk.entity.bean.MessageInfoBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;
import java.util.List;

public class MessageModel implements IMessageModel {


    /**
     * 获取未读消息
     */
    @Override
    public void getUnreadMessageList(String type, RxCallBack<MessageInfoBean> callback) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", accessToken);
        HashMap<String, String> hashMap = new HashMap<>();
        // The type argument is sent under the companyId key, and the reply is parsed straight into
        // MessageInfoBean, so the callback gets typed data with no further conversion.
        hashMap.put("companyId", type);
        RetrofitClient.getInstance().getAsync(MessageInfoBean.class, HttpConfig.RequestUrl.getUnreadMessage(), hashMap, headerParams).subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * @param pageNum  页数
     * @param pageSize 每页显示条数
     */
    @Override
    public void getAllMessageList(String pageNum, String type, String pageSize, RxCallBack<BaseResult> callback) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", accessToken);
        HashMap<String, String> hashMap = new HashMap<>();
        //不需要传pageNum
        hashMap.put("companyId", type);
        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.getMessage(), hashMap, headerParams).subscribe(RxUtils.getDefaultSubscriber(callback));
    }


    /**
     * @param pageNum  页数
     * @param pageSize 每页显示条数
     */
    @Override
    public void getMessageList(String pageNum, String type, String pageSize, RxCallBack<BaseResult> callback) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", accessToken);
        HashMap<String, String> hashMap = new HashMap<>();
        // All three values are sent as strings exactly as passed; no default or range check is
        // applied here.
        hashMap.put("pageNum", pageNum);
        hashMap.put("companyId", type);
        hashMap.put("pageSize", pageSize);
        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.getMessage(), hashMap, headerParams).subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * @param client_id app消息id
     */
    @Override
    public void getSignRead(String client_id, RxCallBack<BaseResult> callback) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", accessToken);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", client_id);
        // Marking a message read is a POST carrying the message id, not a GET.
        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.getSignMessage(), hashMap, headerParams).subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * @param client_ids 消息id
     */
    @Override
    public void getDeleteMessage(List<Integer> client_ids, RxCallBack<BaseResult> callback) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", accessToken);
        // The id list is posted as a JSON body instead of query parameters, and an empty list is
        // still sent.
        RetrofitClient.getInstance().postJsonList(BaseResult.class, HttpConfig.RequestUrl.getDeleteMessage(), client_ids, headerParams).subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    @Override
    public void getAd(String type, RxCallBack<AdLinkBean> api) {
        HttpConfig.RequestUrl.getAdList();
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", accessToken);
        HashMap<String, String> hashMap = new HashMap<>();
        // Fetches the ad list with only the Authorization header and no query values, parsed
        // directly into AdLinkBean.
        RetrofitClient.getInstance().getAsync(AdLinkBean.class, HttpConfig.RequestUrl.getAdList(), hashMap, headerParams).subscribe(RxUtils.getDefaultSubscriber(api));

    }

    /**
     * 判断车起运申请是否结束
     */
    @Override
    public void getIsCarApply(RxCallBack<BaseResult> callback) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", accessToken);
        HashMap<String, String> hashMap = new HashMap<>();
        // The company comes from the login state held by UserHelper, not from an argument, so the
        // result depends on who is logged in at call time.
        String loginComId = UserHelper.getInstance().getLoginComId();
        hashMap.put("companyId", loginComId);
        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.isCarApplyOK(), hashMap, headerParams).subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * Fetches one ad's link by its id; the reply stays a BaseResult for the caller to unpack.
     */
    @Override
    public void getAdLink(String adId, RxCallBack<BaseResult> api) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", accessToken);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", adId);
        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.getAdLink(), map, headerParams).subscribe(RxUtils.getDefaultSubscriber(api));
    }

    @Override
    public void getH5Link(String linkType, RxCallBack<BaseResult> api) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", accessToken);
        String loginComId = UserHelper.getInstance().getLoginComId();
        String staffId = UserHelper.getInstance().getStaffId();
        HashMap<String, String> map = new HashMap<>();
        // The link type travels under the id key, alongside the logged-in user's company and staff
        // id read from UserHelper at call time.
        map.put("id", linkType);
        map.put("companyId", loginComId);
        map.put("employeeId", staffId);
        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.getH5Link(), map, headerParams).subscribe(RxUtils.getDefaultSubscriber(api));
    }


}
