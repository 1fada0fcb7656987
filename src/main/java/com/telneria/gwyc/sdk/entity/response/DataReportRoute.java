/*
 * Holds one report item in the nested DataBean as four strings: key, title, unit and value. The
 * outer class has no fields of its own and only scopes DataBean. Because value is text, any sum or
 * numeric comparison must parse it first.
 */
package com.telneria.gwyc.sdk.entity.response;

import java.io.Serializable;

public class DataReportRoute implements Serializable {

    public static class DataBean implements Serializable {
        private String key;
        private String title;
        private String unit;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
