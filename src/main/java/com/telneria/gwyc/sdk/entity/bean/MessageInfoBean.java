/*
 * Holds a single String under data, null until set, with no format check.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class MessageInfoBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
