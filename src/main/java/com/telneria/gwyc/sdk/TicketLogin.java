/*
 * Exchanges a login ticket for a login token by posting the ticket with fixed channel and device
 * fields. The asynchronous result goes to the caller's callback.
 */
package com.telneria.gwyc.sdk;

import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;

import java.util.HashMap;

public class TicketLogin {

    /**
     * Subscribing here starts the request, which passes null as its fourth argument. Results reach
     * the callback through RxUtils' default subscriber.
     */
    public void ticketLogin(String ticket,RxCallBack<DataLoginToken> dataLoginTokenRxCallBack){
        HashMap<String, String> param = new HashMap<>();
        param.put("ticket", ticket);
        param.put("channel", "androidSDK");
        param.put("Device-Type", "android");
        RetrofitClient.getInstance().postAsyncFromBody(DataLoginToken.class, HttpConfig.RequestUrl.ticketLogin(), param, null).subscribe(RxUtils.getDefaultSubscriber(dataLoginTokenRxCallBack));
    }
}
