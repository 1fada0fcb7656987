/*
 * Request and node types for a department tree: the request names the company, and each Department
 * node keeps its children in an ArrayList, so the tree is walked by recursion from the roots.
 */
package com.telneria.approval.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @desc 获取部门树
 */
public class QueryDepartmentTreeBean {

    public static class Request {
        public String companyCode;
    }

    /**
     * Besides department fields, a node also carries person fields such as userCode and
     * employeeName. At a leaf, children may be null or empty, so check for both.
     */
    public static class Department implements Serializable {
        public String deptCode;
        public String parentCode;
        public String deptDesc;
        public String deptName;
        public String id;
        public String remark;
        public String sort;
        /**
         * itemLevel and itemState are ints and read 0 when unset, while sort is a String.
         */
        public int itemLevel;
        public int itemState;
        public String companyCode;
        public String authorized;
        public String authorizedActual;
        public String authorizedPercent;
        public String sex;
        public String userCode;
        public String employeeCode;
        public String positionName;
        public String employeeName;
        public String employeePhoto;
        public ArrayList<Department> children;
    }


}
