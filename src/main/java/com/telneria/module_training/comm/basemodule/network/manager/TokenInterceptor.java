package com.telneria.module_training.comm.basemodule.network.manager;

import com.telneria.core.utils.listener.LaunchListener;
import com.telneria.module_training.util.listener.TrainListenerUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Watches the answers of the training server: a 401 means the training token is no longer
 * accepted, and the host is told (onTokenError) so that it can log the user in again.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            LaunchListener listener = TrainListenerUtil.getInstance().getLaunchListener();
            if (listener != null) {
                listener.onTokenError();
            }
        }
        return response;
    }
}
