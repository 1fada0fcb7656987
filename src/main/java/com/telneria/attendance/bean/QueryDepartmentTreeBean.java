/*
 * Models a department tree query: the request names a company. Each Department node holds its
 * codes, names, headcount fields, level and state, plus a children list of further nodes that can
 * nest to any depth.
 */
package com.telneria.attendance.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * "data": [
 * {
 * "id": "1067917915283865600",
 * "parentCode": "JM",
 * "deptCode": "K180710",
 * "childrenCode": "C180710",
 * "deptName": "测试研究所",
 * "deptDesc": "测试开发部门",
 * "companyCode": "JM",
 * "itemLevel": 2,
 * "sort": "9999",
 * "itemState": 0,
 * "isHidden": 0
 * }
 */
public class QueryDepartmentTreeBean {

    public static class Request {
        public String companyCode;
    }

    public static class Department implements Serializable{

        public String id,parentCode,deptCode,deptName,deptDesc,companyCode;
        public String sort;
        public String authorized;
        public String authorizedActual;
        public String authorizedPercent;
        public int itemLevel, itemState;
        /**
         * A node with no children has this null or empty; ArrayList is Serializable, so a whole
         * tree serializes along with its root.
         */
        public ArrayList<Department> children;
        public String remark;
        public String employeeCode,employeeName, sex, employeePhoto, positionName,userCode;
    }

}
