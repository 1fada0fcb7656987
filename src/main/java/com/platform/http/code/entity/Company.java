/*
 * Holds a company's id, name and logo; being Serializable lets a User that carries a list of these
 * be serialized as a whole, and the logo has a getter but no setter.
 */
package com.platform.http.code.entity;

import java.io.Serializable;

/** A company the signed-in user belongs to. */
public class Company implements Serializable {
    private String compId;
    private String compName;
    private String compLogo;

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getCompLogo() {
        return compLogo;
    }
}
