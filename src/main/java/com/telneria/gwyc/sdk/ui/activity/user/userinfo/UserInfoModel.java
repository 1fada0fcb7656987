/*
 * Sends the personal-account requests of IUserInfoModel through the shared RetrofitClient: image
 * upload, head photo change, login company choice, and fetching and saving face approval data.
 * Each method reads the current access token from AccessTokenSP and sends it as the Authorization
 * header. It then puts its arguments into a parameter map or request body and subscribes the reply
 * with the default subscriber from RxUtils, built around the given RxCallBack. Nothing is
 * returned, so callers learn the outcome only through that callback.
 */
package com.telneria.gwyc.sdk.ui.activity.user.userinfo;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 *表示个人账户
 */

public class UserInfoModel implements IUserInfoModel {

    @Override
    public void getUploadImage(File file, RxCallBack<BaseResult> rxCallBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        // The file goes out by its path as a part named "file". Only this request is subscribed on
        // the io scheduler; the others subscribe without choosing one.
        RequestBody body = RxUtils.buildRequestBody(file.getPath(), "file");
        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.getImageUpload(), body, headers)
                .subscribeOn(Schedulers.io()).subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void getAmendUserHead(String headUrl, RxCallBack<BaseResult> rxCallBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        params.put("headUrl", headUrl);

        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.getAmendHeadPhoto(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void setLoginCompany(String companyId, RxCallBack<BaseResult> rxCallBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        // Unlike the other requests this one uses getAsync, so companyId travels in the GET
        // parameter map.
        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.setLoginCompany(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void getUploadApprove(String businessType, RxCallBack<FaceApproveBean> rxCallBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        HashMap<String, String> params = new HashMap<>();
        params.put("bizType", businessType);
        // The reply is parsed as FaceApproveBean rather than BaseResult, and the business type is
        // sent under the key bizType.
        RetrofitClient.getInstance().postAsyncFromBody(FaceApproveBean.class, HttpConfig.RequestUrl.getUpLoadFaceApprove(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    @Override
    public void getSaveApprove(String businessType, String ticketId, RxCallBack<BaseResult> rxCallBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        HashMap<String, String> params = new HashMap<>();
        params.put("bizType", businessType);
        // ticketId is passed on exactly as the caller gives it; this class neither fetches nor
        // checks it.
        params.put("ticketId", ticketId);
        RetrofitClient.getInstance().postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.getSaveApproveInfo(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }
}
