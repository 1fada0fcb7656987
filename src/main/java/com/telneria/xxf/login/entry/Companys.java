/*
 * Serializable company record whose id, name and logo are private with accessors, while the
 * current-company flag is a plain public field.
 */
package com.telneria.xxf.login.entry;

import java.io.Serializable;

/** A company (tenant) of the user; lastLogin marks the current one. */
public class Companys implements Serializable {

    /**
     * Public with no accessor, so it is read and written as a field; it starts false.
     */
    public boolean lastLogin;
    private String id;
    private String companyName;
    private String companyLogo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }
}
