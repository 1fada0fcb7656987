/*
 * Queues each bridge request as an EtcRequestRunable on a fixed pool of five threads. At most five
 * run at once and the rest wait. post returns immediately, and the page's reply arrives later
 * through the CallBackFunction.
 */
package com.telneria.gwyc.sdk.ui.h5.etc;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EtcRequest {
    private static EtcRequest etcRequest;
    private ExecutorService executorService;

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static EtcRequest getIntance(){
        if(etcRequest == null ){
            etcRequest = new EtcRequest();
        }
        return etcRequest;
    }

    private EtcRequest() {
        executorService = Executors.newFixedThreadPool(5);
    }

    public void post(String data, CallBackFunction function) {
        EtcRequestRunable runable = new EtcRequestRunable(data,function);
        executorService.submit(runable);
    }


}
