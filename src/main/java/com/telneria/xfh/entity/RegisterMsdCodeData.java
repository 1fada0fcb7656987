/*
 * Pairs a whole BaseEntity answer with a type number, so the receiver can read the answer's data
 * through BaseEntity's getData methods; type is 0 when never set.
 */
package com.telneria.xfh.entity;

import java.io.Serializable;

/** The server's RegisterMsdCodeData record as the pages read it. */
public class RegisterMsdCodeData implements Serializable {
    private BaseEntity response;
    private int type;

    public BaseEntity getResponse() {
        return response;
    }

    public void setResponse(BaseEntity response) {
        this.response = response;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
