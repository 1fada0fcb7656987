/*
 * Builds and sends the authenticated HTTP requests behind the upload-proof flow: file and image
 * uploads, OCR recognition of an ID-card image, starting face approval, real-name submission and
 * saving approval info. Each method reads the current access token, puts it in an Authorization
 * header, builds a body or parameter map, posts through the RetrofitClient singleton and
 * subscribes with RxUtils' default subscriber. That subscriber is the only way results reach the
 * caller's RxCallBack. Nothing is returned and no fields are kept, so each request uses whatever
 * token is stored when it is made.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.entity.body.OcrDiscernBody;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadingProveModel implements IUploadingProveModel{
    @Override
    public void getUploadFile(List<File> files, RxCallBack<DataUploadFiles> callBack) {
        String old = AccessTokenSP.getInstance().getAccessToken();
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", old);
        // All files go under the one part name "files". An empty list, or one whose files are all
        // missing, gives a null body.
        MultipartBody body = RxUtils.filesToMultipartBody("files", files);
        // Only this upload and getUploadImage subscribe on Schedulers.io(); the other requests in
        // this class add no subscribeOn of their own.
        RetrofitClient.getInstance()
                .postAsync(DataUploadFiles.class,
                        HttpConfig.RequestUrl.uploadFiles(), body, headers)
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getUploadImage(File file, RxCallBack<BaseResult> callBack) {
        String old = AccessTokenSP.getInstance().getAccessToken();
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", old);
        // The image is sent under the part name "file". A null file fails at getPath() before any
        // request is built.
        RequestBody requestBody = RxUtils.buildRequestBody(file.getPath(), "file");
        RetrofitClient.getInstance()
                .postAsync(BaseResult.class,
                        HttpConfig.RequestUrl. getImageUpload(), requestBody, headers)
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getOrcDiscern(String bizType, String imageUrl, String idCardSide, RxCallBack<BaseResult> callBack) {
        String old = AccessTokenSP.getInstance().getAccessToken();
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", old);
        // bizType, the image URL and the card side go together as one OcrDiscernBody object. The
        // presenter later checks different result fields depending on whether the side is "front".
        OcrDiscernBody bean = new OcrDiscernBody(bizType,imageUrl,idCardSide);
        RetrofitClient.getInstance()
                .postAsync(BaseResult.class,
                        HttpConfig.RequestUrl.getOcrDiscern(),bean,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getUploadApprove(String bizType, RxCallBack<FaceApproveBean> callBack) {
        String old = AccessTokenSP.getInstance().getAccessToken();
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", old);
        // bizType is the only parameter, and the map goes through postAsyncFromBody, not the
        // postAsync used by getRealName.
        final HashMap<String, String> params = new HashMap<>();
        params.put("bizType", bizType);
        RetrofitClient.getInstance()
                .postAsyncFromBody(FaceApproveBean.class,
                        HttpConfig.RequestUrl.getUpLoadFaceApprove(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getRealName(String name, String mobile, String idNo, String idFrontUri, String idBackUri, RxCallBack<BaseResult> callBack) {
        String old = AccessTokenSP.getInstance().getAccessToken();
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", old);
        // The five values go in under fixed keys. HashMap accepts null values, so a missing
        // argument is put in as null and not skipped.
        final HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("idNo", idNo);
        params.put("idFrontUri", idFrontUri);
        params.put("idBackUri", idBackUri);
        RetrofitClient.getInstance()
                .postAsync(BaseResult.class,
                        HttpConfig.RequestUrl.getRealNameAttestation(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getSaveApprove(String bizType, String ticketId, RxCallBack<BaseResult> callBack) {
        String old = AccessTokenSP.getInstance().getAccessToken();
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", old);
        // ticketId goes with bizType, sent through postAsyncFromBody just as getUploadApprove
        // does.
        final HashMap<String, String> params = new HashMap<>();
        params.put("bizType", bizType);
        params.put("ticketId", ticketId);
        RetrofitClient.getInstance()
                .postAsyncFromBody(BaseResult.class,
                        HttpConfig.RequestUrl.getSaveApproveInfo(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
