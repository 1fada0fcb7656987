package com.telneria.xxf.app.entry;

public class OCREntry extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private boolean isBusinessSuccess;

    public boolean isBusinessSuccess() {
        return isBusinessSuccess;
    }

    public void setBusinessSuccess(boolean isBusinessSuccess) {
        this.isBusinessSuccess = isBusinessSuccess;
    }

    public static class DataBeanX implements java.io.Serializable {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
