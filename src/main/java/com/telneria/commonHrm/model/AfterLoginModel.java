package com.telneria.commonHrm.model;

import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo;
import com.telneria.commonHrm.network.config.HttpUrlConfig;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxUtils;

/**
 * Calls made with the cached access token.
 */
public class AfterLoginModel {

    /** The signed-in user's information; fails when the token is no longer valid. */
    public void getUserCenterInfo(RxCallBack<DataGetUserCenterInfo> callBack) {
        RetrofitClient.getInstance().postAsync(DataGetUserCenterInfo.class,
                HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.getUserCenterInfo))
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
