/*
 * Holds one car company's comId, name and an integer isParent flag as a serializable value object
 * with a get/set pair for each; nothing is validated or derived.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class CarCompanyBean implements Serializable {
    private String comId;
    private int isParent;
    private String name;

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public int getIsParent() {
        return isParent;
    }

    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
