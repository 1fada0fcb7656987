package com.telneria.gwyc.sdk.entity.request;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

/**
 * A server reply whose data has the given type.
 */
public class BaseResponseData<T> extends BaseJsonData {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
