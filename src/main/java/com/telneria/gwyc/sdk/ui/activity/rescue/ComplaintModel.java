/*
 * Fetches the complaint details for a rescue order by posting the order number with the saved
 * access token, and delivers the parsed ComplaintBean to the caller's callback. The token is read
 * from AccessTokenSP on every call, so a token saved later is picked up without making a new
 * model.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.bean.ComplaintBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.OtherResultCode;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;

public class ComplaintModel implements IComplaintModel {
    @Override
    public void getComplaintResult(String orderNo, RxCallBack<ComplaintBean> callBack) {
        // With no token, the method returns before any request, and the login message goes to
        // onFailed of callBack.
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            callBack.onFailed(new ResultExceptionUtils.ResponseThrowable(null, OtherResultCode.CODE_UNKNOWN, "登录失效，请重新登录"));
            return;
        }
        // The token goes in unchanged as the Authorization header value, with no scheme prefix
        // added.
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", token);

        HashMap<String, String> bodyMap = new HashMap<>();
        // The body key keeps the spelling resuceOrderNo, and a null orderNo is put in as is.
        bodyMap.put("resuceOrderNo", orderNo);
        // The reply is parsed into ComplaintBean, and RxUtils' default subscriber routes the
        // result or the error to callBack.
        RetrofitClient.getInstance()
                .postAsyncFromBody(
                        ComplaintBean.class,
                        HttpConfig.RequestUrl.getComplaintDetail(),
                        bodyMap,
                        headMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
