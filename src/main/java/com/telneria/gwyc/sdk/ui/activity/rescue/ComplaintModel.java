package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.bean.ComplaintBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;

/**
 * Loads the complaint result for one rescue order.
 */
public class ComplaintModel implements IComplaintModel {
    @Override
    public void getComplaintResult(String orderNo, RxCallBack<ComplaintBean> callBack) {
        // With no token, the method toasts and returns before any request. Neither onSuccess nor
        // onFailed of callBack runs on that path.
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", token);

        HashMap<String, String> bodyMap = new HashMap<>();
        // The body key is sent exactly as spelled here, carrying orderNo unchanged, even if it is
        // null.
        bodyMap.put("resuceOrderNo", orderNo);
        RetrofitClient.getInstance()
                .postAsyncFromBody(
                        ComplaintBean.class,
                        HttpConfig.RequestUrl.getComplaintDetail(),
                        bodyMap,
                        headMap)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
