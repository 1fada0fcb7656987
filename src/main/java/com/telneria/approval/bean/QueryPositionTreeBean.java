/*
 * Request and node types for a position tree, built the same way as the department tree: a company
 * code goes in, and each Position lists its children, so walks recurse until children is null or
 * empty.
 */
package com.telneria.approval.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @desc 获取岗位树
 */
public class QueryPositionTreeBean {

    public static class Request {
        public String companyCode;
    }

    public static class Position implements Serializable {
        public String id;
        public String remark;
        public String sort;
        public String parentCode;
        public String positionNo;
        public String positionCode;
        public String companyCode;
        public int itemState;
        public String positionName;
        public String superiorPositionName;
        public String positionDesc;
        public String positionSeq;
        /**
         * itemLevel and itemState are ints, while sort and positionSeq are Strings, so ordering
         * them as text differs from numeric order.
         */
        public int itemLevel;
        public String positionCategory;
        public String authorized;
        public String authorizedActual;
        public String authorizedPercent;
        public ArrayList<Position> children;
    }

}
