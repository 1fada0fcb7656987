package com.telneria.xxf.mainFunctionModule.commonDetails.entry;

public class CommonDetailsStatementItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class Bean implements java.io.Serializable {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public static class DataBean implements java.io.Serializable {
        }
    }
}
