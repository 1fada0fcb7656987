/*
 * Sends the manual-audit uploads to the server. Both calls put the stored access token into an
 * Authorization header, post through the shared RetrofitClient and pass the parsed BaseResult to
 * the caller's RxCallBack via the default subscriber. The image upload sends the file itself; the
 * papers call sends only a previously obtained image reference.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import okhttp3.RequestBody;

public class ManpowerAuditModel implements IManpowerAuditModel {
    @Override
    public void getUploadImage(File file, RxCallBack<BaseResult> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);
        // The file is sent by its path under the form field name "file".
        RequestBody requestBody = RxUtils.buildRequestBody(file.getPath(), "file");

        // BaseResult.class tells the client which type to parse the response into.
        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.getImageUpload(),
                requestBody, headerMap)
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getUploadPapersImage(String handCardUri, RxCallBack<BaseResult> callBack) {

        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);

        HashMap<String, String> map = new HashMap<>();
        // The uploaded image reference goes into the request body under the key handCardUri rather
        // than as a file.
        map.put("handCardUri", handCardUri);

        RetrofitClient.getInstance().postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.getUploadPapers(),
                map, headerMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

}
