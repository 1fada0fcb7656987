/*
 * Wraps one page of idle cars: data holds a DataBean with a total count and that page's entries,
 * which reuse DataListCarIdle.DataBean and so its item type 1.
 */
package com.telneria.gwyc.sdk.entity;

import java.util.List;

public class DataListCarIdlePage extends BaseJsonData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int that stays 0 if never set, so a missing count reads as zero; it is never checked
         * against dataBeanList's size.
         */
        private int total;
        private List<DataListCarIdle.DataBean> dataBeanList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataListCarIdle.DataBean> getDataBeanList() {
            return dataBeanList;
        }

        public void setDataBeanList(List<DataListCarIdle.DataBean> dataBeanList) {
            this.dataBeanList = dataBeanList;
        }
    }
}
