/*
 * Response type whose data is a single string, stored and returned as given.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class DataSaveDraft extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
