package com.telneria.gwyc.sdk.newbase.network;

import com.telneria.gwyc.sdk.net.OtherResultCode;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Unwraps a BaseHttpResult: onSuccess with its data when the server says it succeeded, else
 * onFailure with the server's message and code; transport errors give onFailure with
 * isNetWorkError true.
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseHttpResult<T>> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(String msg, int code, boolean isNetWorkError);

    @Override
    public void onNext(BaseHttpResult<T> result) {
        if (result == null) {
            onFailure("数据为空", OtherResultCode.CODE_PARSE_ERROR, false);
        } else if (result.isSucc()) {
            onSuccess(result.getData());
        } else {
            onFailure(result.getMessage(), result.getCode(), false);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onFailure("网络错误", ((HttpException) e).code(), true);
        } else if (e instanceof IOException) {
            onFailure("网络连接失败", OtherResultCode.CODE_NETWORD_ERROR, true);
        } else {
            onFailure(e.getMessage(), OtherResultCode.CODE_UNKNOWN, false);
        }
    }

    @Override
    public void onComplete() {
    }
}
