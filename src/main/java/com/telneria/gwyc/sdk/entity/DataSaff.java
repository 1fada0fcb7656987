/*
 * Holds a list of staff rows nested two levels deep, each row with company, department, position,
 * id, name and phone. Two static helpers link these rows to StaffEntity: getList builds rows from
 * StaffEntity id and name, and contains finds a row by staff id. StaffEntity.getStaffEntitys maps
 * the other way, so a round trip keeps only id and name, and company, department, position and
 * phone come back null.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataSaff extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * The outer wrapper has its own data field that holds the list, so callers reach the rows
     * through getData().getData().
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }


        public static class DataBean implements Serializable {
            /** The people of a sign list as staff rows (id and name). */
            public static List<DataBean> getList(List<com.telneria.gwyc.sdk.entity.StaffEntity> staffs) {
                // A new list is built on each call and the input is left as it is. An empty input
                // gives an empty list, and staffs must not be null because the loop reads it
                // directly.
                List<DataBean> list = new ArrayList<>();
                for (com.telneria.gwyc.sdk.entity.StaffEntity staff : staffs) {
                    DataBean bean = new DataBean();
                    // Only id and name are copied, with StaffEntity's name going into staffName;
                    // company, department, position and phone stay null.
                    bean.setStaffId(staff.getStaffId());
                    bean.setStaffName(staff.getName());
                    list.add(bean);
                }
                return list;
            }

            /** The row with this staff id, or null. */
            public static DataBean contains(List<DataBean> list, String staffId) {
                // A null list or a null id returns null without searching, as does an empty list.
                if (list != null && staffId != null) {
                    for (DataBean bean : list) {
                        // Calling equals on the non-null staffId lets rows whose id is null be
                        // passed over without error; if ids repeat, the first match in list order
                        // is returned.
                        if (staffId.equals(bean.getStaffId())) {
                            return bean;
                        }
                    }
                }
                return null;
            }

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
