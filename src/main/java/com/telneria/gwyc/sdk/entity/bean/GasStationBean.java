/*
 * Holds, under data, a list of StationData entries, each pairing a bizType code with its typeName
 * text. Both are plain strings, and the list keeps its insertion order.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class GasStationBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * Declared with the fully qualified java.util.List; null until setData is called.
     */
    private java.util.List<StationData> data;

    public java.util.List<StationData> getData() {
        return data;
    }

    public void setData(java.util.List<StationData> data) {
        this.data = data;
    }

    public static class StationData implements Serializable {
        private String bizType;
        private String typeName;

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
