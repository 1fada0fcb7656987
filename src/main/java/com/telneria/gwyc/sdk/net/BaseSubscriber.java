/*
 * RxJava subscriber base that checks connectivity on start, turns every error into a
 * ResponseThrowable and forwards each item to onSucessed, so subclasses implement just those two
 * callbacks.
 */
package com.telneria.gwyc.sdk.net;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.opensdk.GWYCManager;
import com.telneria.gwyc.sdk.utils.NetworkUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {

    public static final String TAG = BaseSubscriber.class.getSimpleName();

    @Override
    protected void onStart() {
        // The DisposableSubscriber default requests an unbounded number of items.
        super.onStart();

        boolean networkAvailable = NetworkUtils.isNetworkAvailable(GWYCManager.getApplication().getApplicationContext());
        if (!networkAvailable) {
            // The toast is posted to the main-thread handler because onStart runs on whichever
            // thread subscribes.
            AppHolder.mMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLocalToast(GWYCManager.getApplication(), R.string.gwycsdk_no_network_message);
                }
            });

            // Lets subclasses that override onComplete react to the offline case; the base version
            // does nothing.
            onComplete();
        }

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The cast makes overload resolution pick the abstract ResponseThrowable overload instead
        // of re-entering this method; any other throwable is wrapped first.
        if (e instanceof ResultExceptionUtils.ResponseThrowable) {
            onError((ResultExceptionUtils.ResponseThrowable) e);
        } else {
            onError(new ResultExceptionUtils.ResponseThrowable(e));
        }
    }

    @Override
    public void onNext(T responseThrowable) {
        onSucessed(responseThrowable);
    }

    public abstract void onSucessed(T t);

    public abstract void onError(ResultExceptionUtils.ResponseThrowable throwable);


}
