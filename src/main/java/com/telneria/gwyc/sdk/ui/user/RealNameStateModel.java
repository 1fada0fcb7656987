/*
 * Network calls for the real-name state screen. Both put the stored access token into an
 * Authorization header, post a small key-value body through the shared RetrofitClient, and pass
 * the parsed response to the caller's RxCallBack through the default subscriber. The start call
 * parses into FaceApproveBean, whose data carries the RPSDK token and the ticket ID; the save call
 * only needs a BaseResult.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;

import java.util.HashMap;

public class RealNameStateModel implements IRealNameStateModel {


    @Override
    public void getUploadApprove(String bizType, RxCallBack<FaceApproveBean> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);

        HashMap<String, String> map = new HashMap<>();
        // The real-name state screen always passes RPBioOnly here.
        map.put("bizType", bizType);

        RetrofitClient.getInstance().postAsyncFromBody(FaceApproveBean.class, HttpConfig.RequestUrl.getUpLoadFaceApprove(), map, headerMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getSaveApproveInfo(String bizType, String ticketId, RxCallBack<BaseResult> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);

        HashMap<String, String> map = new HashMap<>();
        map.put("bizType", bizType);
        // The ticket ID comes from an earlier start response or from the screen's intent, paired
        // with the same bizType.
        map.put("ticketId", ticketId);

        RetrofitClient.getInstance().postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.getSaveApproveInfo(), map, headerMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

}
