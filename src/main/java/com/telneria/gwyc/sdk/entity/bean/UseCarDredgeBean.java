/*
 * Response type whose data payload is a single boolean, false until setData(true) is called; its
 * getter is isData.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class UseCarDredgeBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
