/*
 * Response wrapper whose BaseEntity payload is a list of pool Beans, each describing one customer
 * pool. A Bean holds counts, limits, int switches, managers, rule message lists and a back rule
 * tree. The back rule tree nests three levels (CustomerPoolBackRuleVO, CustomerPoolFilterRules and
 * FilterRuleList), and the filterRuleList on the last level is typed only as Object.
 * BackRuleMessageBean and its MessageListBean keep private fields behind accessors, while the
 * other classes expose public fields.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The payload is an ArrayList rather than a single Bean, so each element is one pool.
 */
public class CustomerListCustomerPoolItem extends BaseEntity<ArrayList<CustomerListCustomerPoolItem.Bean>> {

    public static class Bean implements Serializable {

        public String id;
        public String name;//池名称
        public ArrayList<MessageList> customerPoolMessageVOList;
        public ArrayList<MessageList> poolTransferRulesMessageVOList;
        public int customerTotalCount;//顾客总数
        public BackRuleMessageBean backRuleMessage;//回访消息
        /**
         * A String, although the total beside it is an int, so numeric use needs parsing.
         */
        public String customerUnassignedCount;//未分配的顾客数量
        public int simultaneouslyFollowCount;//同时最高跟进客户数量=upLimit
        public int customerClaimUpLimit;//顾客领取上限
        public int dataType;//0 客户 1 线索

        public int transferCurrentPool;//0:未开启，1:开启
        public int transferOtherPool;
        public int returnCurrentPool;
        public int isShare;
        public List<PoolManagers> poolManagers;
        /**
         * Declared with a wildcard, so elements can only be read as Object.
         */
        public List<?> poolMembers;
        public boolean operationLogShow;
        public String fieldSetting;
        public CustomerPoolBackRuleVO customerPoolBackRuleVO;

        /**
         * Its filter rules use int types for the comparison and field id, unlike the String
         * versions in FindPoolInfoItem.
         */
        public static class CustomerPoolBackRuleVO{
            public int autoBack;
            public List<CustomerPoolFilterRules> customerPoolFilterRules;
            /**
             * day and hour are Object, so they can hold a number, a string or null, and callers
             * must check the runtime type.
             */
            public Object day;
            public Object hour;
            public static class CustomerPoolFilterRules{
                /**
                 * Explicitly null by default, the same as an unassigned String field.
                 */
                public String conditionValue = null;
                public int conditionCompare;
                public int conditionFieldNameId;
                public int day;
                public List<FilterRuleList> filterRuleList;
                public static class FilterRuleList{
                    /**
                     * Typed as Object, which ends the nesting; any deeper rules have no class.
                     */
                    public Object filterRuleList;
                    public int conditionCompare;
                    public String conditionValue;
                    public int conditionFieldNameId;
                    public int day;
                }
            }
        }

        public static class BackRuleMessageBean implements Serializable{
            private String backRemind;//回访消息规则	string
            private List<MessageListBean> messageList;

            public String getBackRemind() {
                return backRemind;
            }

            public void setBackRemind(String backRemind) {
                this.backRemind = backRemind;
            }

            public List<MessageListBean> getMessageList() {
                return messageList;
            }

            public void setMessageList(List<MessageListBean> messageList) {
                this.messageList = messageList;
            }

            public static class MessageListBean implements Serializable{
                private String levelName;//等级名称	string
                private String content;//到期回访内容模板	string

                public String getLevelName() {
                    return levelName;
                }

                public void setLevelName(String levelName) {
                    this.levelName = levelName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }

        public static class MessageList implements Serializable {
            //消息通知， 内容模板
            public String rulesName;//规则名称，规则模板名称--内容模板
            public String autoBackStr;//回访开关：默认开启、关闭
            public String rulesRules;//回访规则正则说明--回访规则
            public String priorityStr;//优先级--回访规则
            public String messageDayStr;//往回跟进一天--回访规则
            public String customerRules;//规则与说明编译出来的总的字符串--回访规则

        }

        /**
         * Plain holder of a manager's display name and user id.
         */
        public static class PoolManagers {
            public String userName;
            public String userId;
        }
    }
}
