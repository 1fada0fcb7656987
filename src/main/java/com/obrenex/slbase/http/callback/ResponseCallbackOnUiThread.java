/*
 * Moves request results from the thread that delivers them onto the main thread. onSuccess and
 * onError run on the delivering thread and post messages to a Handler on the main looper. That
 * Handler then calls the abstract onSuccess(Object, HttpResponse) or onFailure. Optional work runs
 * first in doInBackground, still on the delivering thread. When a LifecycleOwner is given,
 * canCallback gates delivery, and destruction drops any messages already queued.
 */
package com.obrenex.slbase.http.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slutils.NetworkUtils;
import com.obrenex.slutils.ThreadUtils;

import java.io.IOException;

public abstract class ResponseCallbackOnUiThread<T> extends ResponseCallback<T> {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILURE = -1;
    /**
     * Volatile because the lifecycle observer writes it on the main thread while onSuccess and
     * onError read it on worker threads.
     */
    public volatile boolean canCallback = true;

    public ResponseCallbackOnUiThread(LifecycleOwner owner) {

        if (owner != null) {
            // The lifecycle observer is registered from the main thread, so a result delivered
            // before this runnable runs is not yet gated by the lifecycle.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                        @Override
                        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                canCallback = false;
                                mUIHandler.removeCallbacksAndMessages(null);
                            } else {
                                // Every event other than ON_DESTROY sets the flag back to true,
                                // including the state events replayed when the observer is first
                                // added.
                                canCallback = true;
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Field initializers run before the constructor body, so this handler exists before the
     * observer above can clear its messages.
     */
    public final Handler mUIHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == CODE_SUCCESS) {
                Object args[] = (Object[]) msg.obj;
                onSuccess(args[0], (HttpResponse<T>) args[1]);
            } else if (msg.what == CODE_FAILURE) {
                HttpResponse<T> response = (HttpResponse<T>) msg.obj;

                if (!NetworkUtils.isNetworkAvailable()) {
                    // The message set by the caller is replaced by one of two fixed texts, chosen
                    // by NetworkUtils.isNetworkAvailable().
                    response.message = "当前无网络，请稍后重试";
                } else {
                    response.message = "获取数据失败";
                }

                onFailure(response);
            }
            return true;
        }
    });

    public final void onError(HttpResponse<T> response) {

        // Once the owner is destroyed, new errors are dropped here, and the observer has already
        // removed the queued ones.
        if (!canCallback) return;

        mUIHandler.obtainMessage(CODE_FAILURE, response).sendToTarget();
    }

    public final void onSuccess(HttpResponse<T> response) {

        if (!canCallback) return;

        try {
            // A response marked successful but with a null body still goes to the error path.
            // doInBackground runs here, on the delivering thread, not on the UI thread.
            if (response != null && response.success && response.body != null) {
                Object args[] = new Object[]{doInBackground(response), response};
                mUIHandler.obtainMessage(CODE_SUCCESS, args).sendToTarget();
            } else {
                onError(HttpResponse.buildErrorResponse("response is null"));
            }
        } catch (IOException e) {
            // An IOException thrown by doInBackground is turned into an error callback instead of
            // a success.
            onError(HttpResponse.buildErrorResponse(e.getMessage()));
        }
    }

    /**
     * 运行在子线程中，可以在此处转换数据，例如下载，缓存数据等
     */
    public Object doInBackground(HttpResponse<T> response) throws IOException {
        // The default returns null, so the data argument of onSuccess(Object, HttpResponse) is
        // null unless this is overridden.
        return null;
    }

    public abstract void onFailure(HttpResponse<T> response);

    public abstract void onSuccess(Object data, HttpResponse<T> response);
}
