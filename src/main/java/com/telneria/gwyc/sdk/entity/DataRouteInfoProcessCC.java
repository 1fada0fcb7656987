/*
 * Holds a list of DataBean entries under a BaseJsonData subtype, each entry carrying a single
 * ccUserName string, all through plain get and set.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class DataRouteInfoProcessCC extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * Null until setData is called; an empty list and a null one are distinct states to callers.
     */
    private java.util.List<DataBean> data;

    public java.util.List<DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String ccUserName;

        public String getCcUserName() {
            return ccUserName;
        }

        public void setCcUserName(String ccUserName) {
            this.ccUserName = ccUserName;
        }
    }
}
