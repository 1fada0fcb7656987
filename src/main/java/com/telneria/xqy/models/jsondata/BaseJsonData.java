package com.telneria.xqy.models.jsondata;

import java.io.Serializable;

/**
 * The signing service's answer envelope: code 0 is success, any other code comes with the
 * service's message.
 */
public class BaseJsonData implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
