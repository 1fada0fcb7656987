package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class DataSaff extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        public static class DataBean implements Serializable {
            private String compName;
            private String departmentName;
            private String positionName;
            private String staffId;
            private String staffName;
            private String staffTel;

            public String getCompName() {
                return compName;
            }

            public void setCompName(String compName) {
                this.compName = compName;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public String getStaffId() {
                return staffId;
            }

            public void setStaffId(String staffId) {
                this.staffId = staffId;
            }

            public String getStaffName() {
                return staffName;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            public String getStaffTel() {
                return staffTel;
            }

            public void setStaffTel(String staffTel) {
                this.staffTel = staffTel;
            }
        }
    }
}
