/*
 * Sends a submit-flow bean by POST to the apply-submission endpoint, with the stored access token
 * as the Authorization header. The asynchronous result goes to the caller's RxCallBack through the
 * default subscriber.
 */
package com.telneria.gwyc.sdk.ui.activity.agree.model;

import com.telneria.gwyc.sdk.entity.BaseJsonData;
import com.telneria.gwyc.sdk.entity.bean.SubmitFlowBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;
import java.util.Map;

public class AgreeModel {
    public void submitApply(SubmitFlowBean submitFlowBean,RxCallBack<BaseJsonData> callBack) {
        String authorization = AccessTokenSP.getInstance().getAccessToken();
        Map<String, String> headers = new HashMap<String, String>(); //添加自定义的请求头
        // The token is placed in the header exactly as stored, with no scheme prefix added here.
        headers.put("Authorization", authorization);
        RetrofitClient.getInstance().postAsync(BaseJsonData.class, HttpConfig.RequestUrl.submitApply(), submitFlowBean, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
