package com.drasafen.android.beans;

import java.io.Serializable;

/** The pay server's answer to a pay-password or SMS-code step: state "1" when it passed. */
public class PwdVerifykBean implements Serializable {

    private String state;

    public String getState() {
        return state;
    }
}
