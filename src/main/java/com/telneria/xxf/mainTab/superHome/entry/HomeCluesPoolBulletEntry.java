package com.telneria.xxf.mainTab.superHome.entry;

public class HomeCluesPoolBulletEntry extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class HomeCluesPoolBulletData implements java.io.Serializable {
        private String data;
        private String total;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
