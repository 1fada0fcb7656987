/*
 * Response wrapper for a filtered customer list. The Bean payload holds a total, rows of Data, the
 * current pool id and CountNumList group counters. Data implements MultiItemEntity and returns
 * item type 0 for every row, so all rows share one item type. Each Data row also nests userVOData
 * entries for its team and carries a local isSelect flag that starts false.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//客户--筛选--公海客户
public class AppCustomerFindAppCustomerItem extends BaseEntity<AppCustomerFindAppCustomerItem.Bean> {

    public static class Bean implements Serializable {

        /**
         * Public fields with no accessors; values are 0 or null until assigned.
         */
        public int total;
        public List<Data> data;
        public String currentPoolId;
        public List<CountNumList> countNumList;

        public static class Data implements com.telneria.platform.adapter.base.entity.MultiItemEntity {//公海的列表

            // The partner details' customer rows are of one type.
            public int getItemType() { return 0; }

            public String addressDetail;//详细地址

            public String address;
            public String assignRecycling;//分配回收天数
            public String customerLevel;//客户级别
            public String customerName;//客户名称
            public String followTime;//跟进时间
            public String followupRecycling;//跟进回收天数
            public String updateTime;//更新时间
            public String id;//客户ID
            public String custCompanyId;//客户公司ID
            public String phoneNum;//手机号码

            public String contactName;//负责人
            public String red;            //* 是否为保护户
            public String contactBy;//负责人ID


            public String cooperate;            //是否为合作客户【1：是 2：否】
            public String isNotEdit;
            public ArrayList<String> principalNames;//相关人列表
            public boolean isSelect=false;//本地属性, 是否被选中  默认值是不选中

            public String remindTime;//到下次联系时间提醒表示
            public ArrayList<userVOData> userVOList;//相关团队列表

            public static class userVOData {
                public String permissionShow;//首字母头像的头像处理
                public String teamId;
                public String userName;//首字母头像的头像处理
                public String permission;//0读写，1只读
                public String id;

            }
        }

        public static class CountNumList {
            public String name;
            /**
             * id is an int, whereas currentPoolId above is a String.
             */
            public int id;
            public int count;
            /**
             * Separate from count; both are plain ints that default to 0 when not set.
             */
            public int countNum;
            public boolean current;//本地属性, 是否被选中
        }
    }
}
