/*
 * Wraps a list of dictionary entries as the entity payload; each Bean holds string fields plus an
 * int id. Nothing is validated or converted: isDefault and statusNum are strings, not a boolean or
 * a number. Unset fields stay null and id stays 0.
 */
package com.telneria.xxf.mainFunctionModule.partner.entry;

public class SystemDictGetItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<SystemDictGetItem.Bean>> {

    public static class Bean implements java.io.Serializable {
        private String status;
        public String getStatus() { return status; }
        public void setStatus(String v) { this.status = v; }
        private String statusNum;
        public String getStatusNum() { return statusNum; }
        public void setStatusNum(String v) { this.statusNum = v; }

        private String lostOrderReason;
        public String getLostOrderReason() { return lostOrderReason; }
        public void setLostOrderReason(String v) { this.lostOrderReason = v; }

        private String p0;
        private String p1;
        /**
         * The only numeric field; 0 is both its default and any id actually set to 0.
         */
        private int id;
        private String name;
        private String isDefault;
        private String value;

        public Bean() {
        }

        /**
         * Fills only p0 and p1. Every other field stays null and id stays 0 until a setter runs.
         */
        public Bean(String p0, String p1) {
            this.p0 = p0;
            this.p1 = p1;
        }

        public String getP0() {
            return p0;
        }

        public void setP0(String p0) {
            this.p0 = p0;
        }

        public String getP1() {
            return p1;
        }

        public void setP1(String p1) {
            this.p1 = p1;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
