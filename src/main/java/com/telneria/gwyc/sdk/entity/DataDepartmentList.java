/*
 * Models a reply whose data is a list of DataBean entries on top of the code, message and succ
 * from BaseJsonData. Each entry holds four strings that are stored and returned unchanged.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;
import java.util.*;

public class DataDepartmentList extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * Null until set, which is a different state from an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String departName;
        private String nodeId;
        private String staffId;
        /**
         * A string, not a number, so counting or summing entries needs parsing first.
         */
        private String total;

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
