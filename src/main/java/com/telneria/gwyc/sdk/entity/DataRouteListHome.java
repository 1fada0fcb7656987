/*
 * Holds a list of DataBean pages, each carrying a list of RouteData items plus a state and a
 * total, with plain accessors and no logic.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class DataRouteListHome extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private java.util.List<DataBean> data;

    public java.util.List<DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Elements are ApprovalRouteBean.ApprovalBean.RouteData, a type from another class used
         * here instead of a local one.
         */
        private java.util.List<com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean.ApprovalBean.RouteData> data;
        private int state;
        /**
         * Stored exactly as given and never checked against data.size(); an unset total reads 0,
         * and so does an unset state.
         */
        private int total;

        public java.util.List<com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean.ApprovalBean.RouteData> getData() {
            return data;
        }

        public void setData(java.util.List<com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean.ApprovalBean.RouteData> data) {
            this.data = data;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
