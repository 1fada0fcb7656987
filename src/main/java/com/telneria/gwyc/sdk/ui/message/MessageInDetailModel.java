/*
 * Requests one message's detail with a GET carrying the message id and the stored access token,
 * and hands the raw result to the caller's callback through the shared default subscriber.
 */
package com.telneria.gwyc.sdk.ui.message;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;

public class MessageInDetailModel implements IMessageInDetailModel {
    /**
     * @param client_id 消息id
     */
    @Override
    public void getMessageInDetail(String client_id, RxCallBack<BaseResult> api) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headerParams = new HashMap<>();
        // The token is read fresh on each call and sent as the Authorization value exactly as
        // stored, with no prefix added.
        headerParams.put("Authorization", accessToken);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", client_id);
        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.getMessageInDetail(), hashMap, headerParams).subscribe(RxUtils.getDefaultSubscriber(api));

    }
}
