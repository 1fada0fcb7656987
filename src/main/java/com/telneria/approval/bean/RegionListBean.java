/*
 * Request and record types for regions. City has no children list, so any hierarchy comes from
 * parentId and parentName, which link each record to its parent.
 */
package com.telneria.approval.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 获取地区树
 */
public class RegionListBean {
    public static class Request {
        public String isHost;
        /**
         * initialList is a list of strings sent alongside the isHost text flag.
         */
        public List<String> initialList;
    }

    public static class City implements Serializable {
        public String isHost;
        public String foreignName;
        public String parentId;
        public String sname;
        public String level;
        public String postalCode;
        public String name;
        public String ids;
        public String regionCode;
        public String id;
        public String parentName;
        public String remark;
        public String latitude;
        public String urbanPopulationDensityGrade;
        public String enable;
        public String mername;
        public String filterHKMT;
        /**
         * latitude and longitude are Strings, so parse them before any arithmetic.
         */
        public String longitude;
    }
}
