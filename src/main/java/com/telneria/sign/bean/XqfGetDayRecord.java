package com.telneria.sign.bean;

import java.io.Serializable;

/**
 * Response of sign/get_day_record (the day's sign-ins); only its message is read.
 */
public class XqfGetDayRecord implements Serializable {

    private String message;

    public String getMessage() {
        return message;
    }
}
