/*
 * Response wrapper whose Bean payload describes one pool's full configuration. It holds identity
 * and audit fields, int switches, a DrowNumber limit, field ids, managers, message template lists,
 * and two rule lists, one for recycling and one for transfer. Each rule entry nests filter,
 * transfer and by-rule lists. Their classes share field names but vary the types among int, String
 * and Object, so the same field name must be read with a different type depending on the class.
 * All classes expose public fields with no accessors.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class FindPoolInfoItem extends BaseEntity<FindPoolInfoItem.Bean> {
    public static class Bean implements Serializable {
        public int id;
        public String name;
        public String tenantId;
        public int customerPoolCount;
        public int peopleNum;
        public int drowRules;
        /**
         * An int switch rather than a boolean, so the value must be compared with a number.
         */
        public int allowReadAndEdit;
        public List<FieldInfoList> fieldInfoList;
        public int isShare;
        public String createdTime;
        public String createdBy;
        public String updatedTime;
        public int transferCurrentPool;//0:未开启，1:开启
        public int transferOtherPool;
        public int returnCurrentPool;
        public String updatedBy;
        public int delFlag;
        public int allowReadFollow;
        public int allowReadLog;
        public int allowSendFollow;
        public CustomerPoolBackRuleVO customerPoolBackRuleVO;
        public List<CustomerPoolMessageVOList> customerPoolMessageVOList;
        public List<PoolTransferRulesMessageVOList> poolTransferRulesMessageVOList;
        public List<CustomerManagementUsers> customerManagementUsers;
        /**
         * Wildcard element type, so entries can only be read as Object.
         */
        public List<?> customerPoolUsers;
        /**
         * A single nested object rather than a list, holding number, dateType and limite as ints.
         */
        public DrowNumber drowNumber;
        public List<PoolTransferRulesVOList> poolTransferRulesVOList;
        public List<PoolRecyclRulesVOList> poolRecyclRulesVOList;

        public int distributeDrowRules;//分配领取规则
        public int drowGuard;//领取守护
        public int isInform;//开启公海通知

        public static class DrowNumber {
            public int number;
            /**
             * An int code whose values the class does not define.
             */
            public int dateType;
            public int limite;
        }


        /**
         * Wraps a single int fieldId in each entry instead of using a bare list of ints.
         */
        public static class FieldInfoList {
            public int fieldId;
        }

        public static class CustomerPoolBackRuleVO {
            public int autoBack;
            /**
             * day and hour are Object here, as in CustomerListCustomerPoolItem, so callers must
             * check the runtime type.
             */
            public Object day;
            public Object hour;
            public List<CustomerPoolFilterRules> customerPoolFilterRules;

            public static class CustomerPoolFilterRules {
                /**
                 * The condition fields are Strings here, while CustomerListCustomerPoolItem types
                 * the same names as ints.
                 */
                public String conditionFieldNameId;
                public String conditionCompare;
                public String conditionValue;
                public Object day;
                public List<FilterRuleList> filterRuleList;

                public static class FilterRuleList {
                    public Object conditionFieldNameId;
                    public Object conditionCompare;
                    public String conditionValue;
                    public Object day;
                    /**
                     * Object again ends the nesting, so rule lists deeper than this have no class.
                     */
                    public Object filterRuleList;
                }
            }
        }

        //内容模块
        public static class CustomerPoolMessageVOList {
            /**
             * Same fields as PoolTransferRulesMessageVOList but a separate class, so values cannot
             * be assigned from one to the other without copying.
             */
            public String priorityId;
            public String rulesName;
            public String autoBackStr;//回访开关
            public String rulesRules;
            public String priorityStr;
            public String messageDayStr;
            public String customerRules;
        }

        public static class PoolTransferRulesMessageVOList {
            public String priorityId;
            public String rulesName;
            public String autoBackStr;
            public String rulesRules;
            public String priorityStr;
            public String messageDayStr;
            public String customerRules;
        }

        public static class CustomerManagementUsers {
            public String userId;
            public String userName;
        }

        //回收规则
        public static class PoolRecyclRulesVOList {
            public int priority;
            public int messageDay;
            public int autoBack;
            public List<CustomerFilterRuleList> customerFilterRuleList;//过滤规则

            public List<CustomerTransferRuleList> customerTransferRuleList;//退回规则
            public List<CustomerByList> customerByList;//按规则

            /**
             * Only conditionCompare and conditionFieldNameId are ints; the pool, department, day,
             * type and user fields are Object.
             */
            public static class CustomerFilterRuleList {
                public int conditionCompare;
                public int conditionFieldNameId;
                public Object customerPoolId;
                public Object customerPoolName;
                public Object departmentId;
                public Object recoveryDay;
                public Object type;
                public String conditionValue;
                public Object userId;

                public Object userName;
            }

            /**
             * Unlike the filter rule above, recoveryDay and type are ints here, while
             * conditionFieldNameId stays Object.
             */
            public static class CustomerTransferRuleList {
                public String customerPoolId;
                public String customerPoolName;
                public int recoveryDay;
                public int type;
                public String conditionCompare;
                public String conditionValue;
                public Object conditionFieldNameId;
                public String departmentId;
                public String userId;
                public String userName;
            }

            /**
             * Every field except userId and userName is Object.
             */
            public static class CustomerByList {
                public Object customerPoolId;
                public Object customerPoolName;
                public Object recoveryDay;
                public Object type;
                public Object conditionCompare;
                public Object conditionValue;
                public Object conditionFieldNameId;
                public Object departmentId;
                public String userId;
                public String userName;
            }
        }

        //退回规则
        public static class PoolTransferRulesVOList {
            /**
             * Mirrors PoolRecyclRulesVOList field for field; only the nested element classes
             * differ.
             */
            public int priority;
            public int messageDay;
            public int autoBack;
            public List<CustomerFilterRuleListX> customerFilterRuleList;

            public List<CustomerTransferRuleListX> customerTransferRuleList;
            public List<CustomerByListX> customerByList;

            /**
             * Same names as CustomerFilterRuleList, but the pool, department, day, type and user
             * fields are Strings instead of Object.
             */
            public static class CustomerFilterRuleListX {
                public int conditionCompare;
                public int conditionFieldNameId;
                public String customerPoolId;
                public String customerPoolName;
                public String departmentId;
                public String recoveryDay;
                public String type;
                public String conditionValue;
                public String userId;

                public String userName;
            }

            /**
             * recoveryDay and type are ints, and the condition, department and user fields are
             * Object, where CustomerTransferRuleList mostly uses String.
             */
            public static class CustomerTransferRuleListX {
                public String customerPoolId;
                public String customerPoolName;
                public int recoveryDay;
                public int type;
                public Object conditionCompare;
                public Object conditionValue;
                public Object conditionFieldNameId;
                public Object departmentId;
                public Object userId;
                public Object userName;
            }

            /**
             * Has field for field the same types as CustomerByList.
             */
            public static class CustomerByListX {
                public Object customerPoolId;
                public Object customerPoolName;
                public Object recoveryDay;
                public Object type;
                public Object conditionCompare;
                public Object conditionValue;
                public Object conditionFieldNameId;
                public Object departmentId;
                public String userId;
                public String userName;
            }
        }
    }
}
