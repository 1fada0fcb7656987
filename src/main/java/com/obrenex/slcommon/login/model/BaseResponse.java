package com.obrenex.slcommon.login.model;

import java.io.Serializable;

/** The envelope of the slbase HTTP answers: code 200 is success, message tells why not. */
public class BaseResponse implements Serializable {

    public int code;
    public String message;

    public boolean isSucceed() {
        return code == 200;
    }

    public String getMessage() {
        return message;
    }
}
