/*
 * Response wrapper for a high-sea customer list. The Bean payload holds a total, rows of Data with
 * recycling and owner fields, the current pool id and CountNumList group counters. All fields are
 * public, with no accessors.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class AppCustomerFindHighSeaCustomerItem extends BaseEntity<AppCustomerFindHighSeaCustomerItem.Bean> {

    public static class Bean implements Serializable {
        public int total;
        /**
         * Uses ArrayList where the similar AppCustomerFindAppCustomerItem uses List, so the field
         * types of the two classes differ.
         */
        public ArrayList<Data> data;
        public String currentPoolId;
        public ArrayList<CountNumList> countNumList;

        public static class Data {
            public String id;
            public String customerName;
            public String assignRecycling;
            public String principalBy;
            public String principalName;
            public String followTime;
            public String followupRecycling;
            public String addressDetail;

            public String cooperate;//合作客户
            public String contactBy;//负责人id
        }

        public static class CountNumList {
            public String name;
            public int id;
            public int count;//总数量
            public int countNum;//根据类型分组后的数量
            public boolean current;
        }
    }
}
