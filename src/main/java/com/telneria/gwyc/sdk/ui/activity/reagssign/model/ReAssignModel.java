/*
 * Sends a reassignment request. The bean is posted as the body to the reassignApply URL, and the
 * response is parsed as BaseJsonData. The outcome reaches the caller's RxCallBack through the
 * default subscriber from RxUtils.
 */
package com.telneria.gwyc.sdk.ui.activity.reagssign.model;

import com.telneria.gwyc.sdk.entity.BaseJsonData;
import com.telneria.gwyc.sdk.entity.bean.ReAssignBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;

public class ReAssignModel {

    public void reassignApply(ReAssignBean bean, RxCallBack<BaseJsonData> rxCallBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> header = new HashMap<>();
        // The stored access token goes into the Authorization header exactly as read, with no
        // prefix added.
        header.put("Authorization", accessToken);
        RetrofitClient.getInstance().postAsync(BaseJsonData.class, HttpConfig.RequestUrl.reassignApply(), bean, header)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }
}
