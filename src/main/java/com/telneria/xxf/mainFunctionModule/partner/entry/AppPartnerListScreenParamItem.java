/*
 * Describes the filter groups of a partner list as the entity payload: a list of Bean, one per
 * group. Each Bean carries a code, a name, an int styleType and a list of OptionsBean name/value
 * choices. All classes are plain Serializable holders with no checks. Any field left unset stays
 * null, or 0 for styleType.
 */
package com.telneria.xxf.mainFunctionModule.partner.entry;

public class AppPartnerListScreenParamItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<AppPartnerListScreenParamItem.Bean>> {

    public static class Bean implements java.io.Serializable {
        private int styleType;
        /**
         * Stays null until set, so a group with no choices may hold null rather than an empty
         * list, and callers check it before iterating.
         */
        private java.util.ArrayList<OptionsBean> options;
        private String code;
        private String name;

        public int getStyleType() {
            return styleType;
        }

        public void setStyleType(int styleType) {
            this.styleType = styleType;
        }

        public java.util.ArrayList<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(java.util.ArrayList<OptionsBean> options) {
            this.options = options;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * One choice within a group: a name paired with a value string, both stored as given.
         */
        public static class OptionsBean implements java.io.Serializable {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
