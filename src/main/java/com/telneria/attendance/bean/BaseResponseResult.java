/*
 * Generic reply wrapper: code, type and message give the outcome, and data holds the typed
 * payload. toString prints all four, using data's own toString, or null when data is null.
 */
package com.telneria.attendance.bean;

import java.io.Serializable;

public class BaseResponseResult<T>  implements Serializable {

    /**
     * code : 200
     * type : success
     * message : 成功
     */

    public int code;
    public String type;
    public String message;
    public T data;

    @Override
    public String toString() {
        return "BaseResponseResult{" +
                "code=" + code +
                ", type='" + type + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
