package com.telneria.sign.bean;

import java.io.Serializable;

/**
 * Response of sign/add (a new sign-in); only its message is read.
 */
public class XqfAddBean implements Serializable {

    private String message;

    public String getMessage() {
        return message;
    }
}
