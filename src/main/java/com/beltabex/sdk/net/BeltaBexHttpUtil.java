/*
 * Queues each post on one shared background thread, so posts run one at a time in the order they
 * are made. The second overload also hands a listener and an H5 callback to its task.
 */
package com.beltabex.sdk.net;

import com.beltabex.sdk.listener.BeltaBexCallbackListener;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Posts the SDK's JSON bodies off the main thread. */
public class BeltaBexHttpUtil {

    /**
     * The tasks use this shared instance to turn params into the JSON body.
     */
    public static final Gson gson = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void post(String url, String authorization, Map params) {
        EXECUTOR.execute(new HttpPostTask(url, authorization, params));
    }

    public static void post(String url, String authorization, Map params,
                            BeltaBexCallbackListener listener, CallBackFunction callback) {
        EXECUTOR.execute(new HttpPostCallbackTask(url, authorization, params, listener, callback));
    }
}
