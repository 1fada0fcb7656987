/*
 * Response model for a leave-office handling detail. An envelope of code, message and type wraps a
 * DataBean describing the departing employee. That DataBean holds a list of handling departments,
 * each with operator employees, department employees and a two-level tree of quit items. The same
 * EmployeesBean type is used at department level, at item level and by both employee adapters.
 * Every class implements Serializable, so the whole tree can be serialized as one object graph.
 */
package com.telneria.archives.autoleaveoffice.bean.response;

import java.io.Serializable;
import java.util.List;

public class LeaveOfficeHandleDetailResponseBean implements Serializable {

    public int code;
    public String message;
    public DataBean data;
    public String type;

    public static class DataBean implements Serializable {

        public String quitEmployeeRecordCode;
        public String quitSchemeCode;
        public int approveStatus;
        public String companyCode;
        public String inductionTime;
        public String leaveTime;
        public String employeeCode;
        public String employeeName;
        public int roleType;
        public String jobNumber;
        public String deptName;
        public String positionName;
        public String phoneNumber;
        public String photo;
        /**
         * Each entry is one handling department carrying its own status, sort value, employee
         * lists and items.
         */
        public List<AppQuitOperationDeptVOListBean> appQuitOperationDeptVOList;

        public static class AppQuitOperationDeptVOListBean implements Serializable {
            /**
             * These two flags start true on each constructed instance, unlike every other field
             * here, which defaults to false, zero or null.
             */
            public boolean isFirstOperatorEmployees = true;
            public boolean isFirstDeptEmployees = true;

            public String quitOperationDeptCode;
            public String deptCode;
            public String deptName;
            public String quitSchemeCode;
            /**
             * sort is a plain int. Nothing here orders the list by it, so any ordering is up to
             * callers.
             */
            public int sort;
            public String remark;
            public int isRemark;
            public int approveStatus;
            /**
             * operatorEmployees and deptEmployees share the EmployeesBean type, so either list can
             * be handed to the same adapters.
             */
            public List<EmployeesBean> operatorEmployees;
            public List<EmployeesBean> deptEmployees;
            public List<QuitItemListBean> quitItemList;
            public boolean isSelect;

            public static class EmployeesBean implements Serializable {

                public String employeeCode;
                public String employeeName;
                public int isAdd;
                /**
                 * Read by LeaveOfficeHandledPeopleAdapter, which labels 1, 3 and 4 separately and
                 * shows every other value with the default label.
                 */
                public int approveStatus;
                public String rejectReason;
                /**
                 * Read by LeaveOfficeHandlerSelectOperatorAdapter to set the selected state of a
                 * row's indicator.
                 */
                public boolean isSelect;
                public String photo;

                /**
                 * Lists all seven fields; a null string field prints as 'null' inside the quotes.
                 */
                @Override
                public String toString() {
                    return "EmployeesBean{" +
                            "employeeCode='" + employeeCode + '\'' +
                            ", employeeName='" + employeeName + '\'' +
                            ", isAdd=" + isAdd +
                            ", approveStatus=" + approveStatus +
                            ", rejectReason='" + rejectReason + '\'' +
                            ", isSelect=" + isSelect +
                            ", photo='" + photo + '\'' +
                            '}';
                }
            }

            public static class QuitItemListBean implements Serializable {

                public String quitItemCode;
                public String parentCode;
                public String quitOperationDeptCode;
                public String name;
                public String value;
                public int itemType;
                public int subItemType;
                public int sort;
                /**
                 * Items carry their own operator and department employee lists, separate from the
                 * department-level lists above.
                 */
                public List<EmployeesBean> operatorEmployees;
                public List<EmployeesBean> deptEmployees;
                public List<ChildrenItemsBean> childrenItems;

                public static class ChildrenItemsBean implements Serializable{

                    public String quitItemCode;
                    public String parentCode;
                    public String quitOperationDeptCode;
                    public String name;
                    public String value;
                    public int itemType;
                    public int sort;
                    /**
                     * Typed as Object, so the item tree is modelled with types only to two levels;
                     * anything deeper stays untyped.
                     */
                    public Object childrenItems;
                    public boolean isSelect;
                }
            }
        }
    }
}
