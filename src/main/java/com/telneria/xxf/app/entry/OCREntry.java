/*
 * A reply wrapper whose data is DataBeanX, holding one OCRData, with an isBusinessSuccess flag
 * that stays false until set.
 */
package com.telneria.xxf.app.entry;

public class OCREntry extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<OCREntry.DataBeanX> {
    private boolean isBusinessSuccess;

    public boolean isBusinessSuccess() {
        return isBusinessSuccess;
    }

    public void setBusinessSuccess(boolean isBusinessSuccess) {
        this.isBusinessSuccess = isBusinessSuccess;
    }

    public static class DataBeanX implements java.io.Serializable {
        private OCRData data;

        public OCRData getData() {
            return data;
        }

        public void setData(OCRData data) {
            this.data = data;
        }
    }
}
