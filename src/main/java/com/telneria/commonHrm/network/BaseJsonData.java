package com.telneria.commonHrm.network;

import android.text.TextUtils;

import com.telneria.commonHrm.bean.DataBaseError;

import java.io.Serializable;

/**
 * Base of the HRM answers that carry their error fields beside the data.
 */
public abstract class BaseJsonData<T> extends DataBaseError implements Serializable {
    public int httpCode;
    /** The answer's type as the server names it, when it gives one. */
    public String type;

    /** Without an HTTP code, success means no exception type. */
    public boolean isSucc() {
        if (httpCode == 0) {
            return TextUtils.isEmpty(getExceptionType());
        }
        return 200 == httpCode;
    }
}
