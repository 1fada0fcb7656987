/*
 * Network layer for the feedback screens. It uploads picture files, submits question feedback,
 * submits a complaint for an order, fetches the feedback form configuration and posts a free-form
 * submission. Each method puts the stored access token into an Authorization header and sends one
 * request through RetrofitClient. The parsed result or error goes to the caller's RxCallBack
 * through RxUtils' default subscriber. Picture ids for questionFeedBack are supplied by the
 * caller, and nothing is stored between calls.
 */
package com.telneria.gwyc.sdk.ui.activity.feedback;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.FeedbackConfigData;
import com.telneria.gwyc.sdk.entity.body.FeedBackBody;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 反馈model实现层
 */
public class FeedBackModel implements IFeedBackModel {


    @Override
    public void upLoadFiles(List<File> files, RxCallBack<DataUploadFiles> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("Authorization", accessToken);
        // All files go into one multipart body under the part name "files"; this is the only
        // method here that sets subscribeOn(Schedulers.io()) itself.
        MultipartBody multipartBody = RxUtils.filesToMultipartBody("files", files);
        RetrofitClient.getInstance().postAsync(DataUploadFiles.class, HttpConfig.RequestUrl.uploadFiles(), multipartBody, stringMap)
                .subscribeOn(Schedulers.io()).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void questionFeedBack(String content, String phone, List<String> picIds, RxCallBack<BaseResult> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("Authorization", accessToken);
        // Content, contact phone and picture ids are wrapped in a FeedBackBody object, which
        // postAsync sends as the request.
        FeedBackBody feedBackBody = new FeedBackBody(content, phone,picIds);
        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.getQuestionFeedBack(),feedBackBody, stringMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void upComplaint(String orderNo, String content, RxCallBack<BaseResult> callBack) {

        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("Authorization", accessToken);
        Map<String, String> map = new HashMap<>();
        // resuceOrderNo and tickeyContent are the field names the body is sent with; renaming them
        // changes what the server receives.
        map.put("resuceOrderNo",orderNo);
        map.put("tickeyContent",content);
        RetrofitClient.getInstance().postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.getComplaint(),map, stringMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getFeedbackConfig(RxCallBack<FeedbackConfigData> callback) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> head = new HashMap<>(1);
        head.put("Authorization", accessToken);

        // No query parameters are passed, only the Authorization header.
        RetrofitClient.getInstance().getAsync(FeedbackConfigData.class,HttpConfig.RequestUrl.getFeedbackConfig(),null,head)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    @Override
    public void submitInfo(Map<String, Object> paramMap,RxCallBack<BaseResult> callback) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> head = new HashMap<>();
        head.put("Authorization", accessToken);

        // The caller's map is sent as it is through postAsyncMap, so its keys decide which fields
        // are submitted.
        RetrofitClient.getInstance().postAsyncMap(BaseResult.class
                ,HttpConfig.RequestUrl.submitFeedbackinfo(),paramMap,head)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }
}
