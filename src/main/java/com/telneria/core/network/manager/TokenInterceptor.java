package com.telneria.core.network.manager;

import com.telneria.core.utils.listener.LaunchListener;
import com.telneria.core.utils.listener.RecruitListenerUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Watches the answers of the recruit server: a 401 means the recruit token is no longer
 * accepted, and the host is told (onTokenError) so that it can log the user in again.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            LaunchListener listener = RecruitListenerUtil.getInstance().getLaunchListener();
            if (listener != null) {
                listener.onTokenError();
            }
        }
        return response;
    }
}
