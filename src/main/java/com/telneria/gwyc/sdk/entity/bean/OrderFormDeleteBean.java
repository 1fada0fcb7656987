package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class OrderFormDeleteBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
