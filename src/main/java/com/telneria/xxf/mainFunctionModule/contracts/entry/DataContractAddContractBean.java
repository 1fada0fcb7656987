/*
 * Carries the result of a contract add call as a single Bean payload holding an int code, a
 * message and objData, all plain settable fields with no checks.
 */
package com.telneria.xxf.mainFunctionModule.contracts.entry;

public class DataContractAddContractBean extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<DataContractAddContractBean.Bean> {

    public static class Bean implements java.io.Serializable {
        /**
         * A primitive int, so it reads 0 when never set and cannot tell an absent code from a zero
         * one.
         */
        private int code;
        private String message;
        private String objData;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getObjData() {
            return objData;
        }

        public void setObjData(String objData) {
            this.objData = objData;
        }
    }
}
