/*
 * Defines a product row type, CommonDetailsProductItem.Bean.DataBean, whose only state is an
 * itemType; Bean keeps a data list of these rows.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.entry;

public class CommonDetailsProductItem implements java.io.Serializable {

    public static class Bean implements java.io.Serializable {
        private java.util.ArrayList<DataBean> data;
        public java.util.ArrayList<DataBean> getData() { return data; }
        public void setData(java.util.ArrayList<DataBean> v) { this.data = v; }


        public static class DataBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
            /**
             * Defaults to 0, and getItemType returns the last value given to setItemType.
             */
            private int itemType;

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
