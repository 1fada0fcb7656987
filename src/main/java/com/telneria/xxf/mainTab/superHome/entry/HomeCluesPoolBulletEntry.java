/*
 * Response wrapper whose payload holds a list of HomeCluesPoolBulletItemData, which are
 * BulletModel entries, plus an int total that stays 0 when unset.
 */
package com.telneria.xxf.mainTab.superHome.entry;

public class HomeCluesPoolBulletEntry extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<HomeCluesPoolBulletEntry.HomeCluesPoolBulletData> {

    public static class HomeCluesPoolBulletData implements java.io.Serializable {
        private java.util.List<HomeCluesPoolBulletItemData> data;
        private int total;

        public java.util.List<HomeCluesPoolBulletItemData> getData() {
            return data;
        }

        public void setData(java.util.List<HomeCluesPoolBulletItemData> data) {
            this.data = data;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
