/*
 * Serializable three-level container for follow-up related business. The outer object holds a list
 * of Bean. Each Bean groups BusinessBean entries under one relationBusinessType code and one
 * record id. Each BusinessBean describes one linked business by id, type, name and team list.
 * Lists are stored by reference and start null, because the no-argument constructors set nothing.
 * The toString methods print only part of each level: the type and nested list, or just the id.
 */
package com.telneria.xxf.mainFunctionModule.follow.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowRelatedBusinessItem implements Serializable {
    /**
     * Null after the no-argument constructor, so callers iterating getList must allow for that.
     */
    private ArrayList<Bean> list;

    public FollowRelatedBusinessItem() {
    }

    public FollowRelatedBusinessItem(ArrayList<Bean> list) {
        this.list = list;
    }

    public ArrayList<Bean> getList() {
        return list;
    }

    public void setList(ArrayList<Bean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Delegates to ArrayList.toString, which calls each Bean's toString in turn, so the output
        // nests down to the business ids.
        return "FollowRelatedBusinessItem{" +
                "list=" + list +
                '}';
    }

    public static class Bean implements Serializable {
        private String recordId;//记录ID
        private String relationBusinessType;// 1:客户 2：联系人 3：商机
        /**
         * Accessed through getRelationBusinessList and setRelationBusinessList, whose names differ
         * from the field.
         */
        private ArrayList<BusinessBean> relationBusiness;


        @Override
        public String toString() {
            // Labels relationBusinessType as type and the business list as item, and leaves
            // recordId out.
            return "Bean{" +
                    "type='" + relationBusinessType + '\'' +
                    ", item=" + relationBusiness +
                    '}';
        }

        public Bean(){

        }

        /**
         * Leaves recordId null until setRecordId is called.
         */
        public Bean(String relationBusinessType, ArrayList<BusinessBean> relationBusiness) {
            this.relationBusinessType = relationBusinessType;
            this.relationBusiness = relationBusiness;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getRelationBusinessType() {
            return relationBusinessType;
        }

        public void setRelationBusinessType(String relationBusinessType) {
            this.relationBusinessType = relationBusinessType;
        }

        /**
         * Returns the live list, so edits made through it change this Bean.
         */
        public ArrayList<BusinessBean> getRelationBusinessList() {
            return relationBusiness;
        }

        public void setRelationBusinessList(ArrayList<BusinessBean> relationBusiness) {
            this.relationBusiness = relationBusiness;
        }

        public static class BusinessBean implements Serializable {
            private String recordId;                //跟进记录ID
            private String relationBusinessId;      //关联业务ID
            private String relationBusinessType;    //关联业务类型
            private String relationBusinessName;    //关联业务名称
            /**
             * Stored as given by the four-argument constructor or the setter, so the caller's list
             * is shared.
             */
            private ArrayList<String> customerTeamList;
            private ArrayList<String> businessId;

            private String isTopType;//X:置顶了
            private String isNotEdit;//：业务不能编辑了,已经被删除或者已经流转了

            @Override
            public String toString() {
                // Prints only relationBusinessId, for example bean{Id='42'}, so two entries with
                // different names but the same id print alike.
                return "bean{" +
                        "Id='" + relationBusinessId + '\'' +
                        '}';
            }

            public BusinessBean(){

            }

            /**
             * Fills id, type, name and team list; recordId, isTopType and isNotEdit stay null.
             */
            public BusinessBean(String id,String type,String name,ArrayList<String> team) {
                this.relationBusinessId = id;
                this.relationBusinessType = type;
                this.relationBusinessName = name;
                this.customerTeamList = team;
            }

            /**
             * The id-only form leaves type, name and team list null, so code that reads those
             * fields must allow for null.
             */
            public BusinessBean(String id) {
                this.relationBusinessId = id;
            }

            public String getIsTopType() {
                return isTopType;
            }

            public void setIsTopType(String isTopType) {
                this.isTopType = isTopType;
            }

            public String getIsNotEdit() {
                return isNotEdit;
            }

            public void setIsNotEdit(String isNotEdit) {
                this.isNotEdit = isNotEdit;
            }

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getRelationBusinessId() {
                return relationBusinessId;
            }

            public void setRelationBusinessId(String relationBusinessId) {
                this.relationBusinessId = relationBusinessId;
            }

            public String getRelationBusinessType() {
                return relationBusinessType;
            }

            public void setRelationBusinessType(String relationBusinessType) {
                this.relationBusinessType = relationBusinessType;
            }

            public String getRelationBusinessName() {
                return relationBusinessName;
            }

            public void setRelationBusinessName(String relationBusinessName) {
                this.relationBusinessName = relationBusinessName;
            }

            public ArrayList<String> getCustomerTeamList() {
                return customerTeamList;
            }

            public void setCustomerTeamList(ArrayList<String> customerTeamList) {
                this.customerTeamList = customerTeamList;
            }
        }
    }
}
