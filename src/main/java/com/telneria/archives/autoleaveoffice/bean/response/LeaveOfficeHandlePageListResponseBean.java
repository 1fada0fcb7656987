/*
 * Envelope for a paged list of employees. DataBean holds paging metadata, such as total, size,
 * current, pages, limit and offset, beside the record list.
 */
package com.telneria.archives.autoleaveoffice.bean.response;

import java.io.Serializable;
import java.util.List;

public class LeaveOfficeHandlePageListResponseBean implements Serializable {

    public int code;
    public String message;
    public DataBean data;
    public String type;
    public static class DataBean implements Serializable {

        /**
         * total counts all matching records, while size and current describe the page that was
         * returned.
         */
        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        public ConditionBean condition;
        public String orderByField;
        public boolean asc;
        public int limit;
        public int offset;
        public int offsetCurrent;
        public boolean openSort;
        /**
         * The elements are the detail bean's EmployeesBean, not the nested RecordsBean, so a page
         * can feed LeaveOfficeHandlerSelectOperatorAdapter without any conversion.
         */
        public List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean> records;
        /**
         * Declares no fields, so it holds no condition values.
         */
        public static class ConditionBean implements Serializable{

        }

        /**
         * Carries the same identity and photo fields as EmployeesBean, plus user, department and
         * company codes.
         */
        public static class RecordsBean implements Serializable {
            public String id;
            public String userCode;
            public String deptCode;
            public String companyCode;
            public String employeeCode;
            public String employeeName;
            public String phoneNumber;
            public String photo;
            public boolean isSelect;
        }
    }
}
