/*
 * Pairs an integer type with an error text; the constructor needs both, in type-then-text order,
 * and setters can change either one later.
 */
package com.telneria.gwyc.sdk.entity.event;

import java.io.Serializable;

public class ErrorEvent implements Serializable {

    public ErrorEvent(int type, String error) {
        this.type = type;
        this.error = error;
    }
    private String error;
    private int type;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
