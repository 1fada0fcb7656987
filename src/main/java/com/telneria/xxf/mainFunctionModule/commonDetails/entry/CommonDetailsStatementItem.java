/*
 * Models statements as BaseEntity parameterized with Bean, whose data list holds DataBean rows
 * that expose their values only through getters.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.entry;

public class CommonDetailsStatementItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<CommonDetailsStatementItem.Bean> {

    public static class Bean implements java.io.Serializable {
        private java.util.ArrayList<DataBean> data;

        public java.util.ArrayList<DataBean> getData() {
            return data;
        }

        public void setData(java.util.ArrayList<DataBean> data) {
            this.data = data;
        }

        /** One statement row: id, name, approval status text, amount and creation time. */
        public static class DataBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
            /**
             * No setters or constructor assign these fields, so within Java they get values only
             * through field-level population such as Java deserialization. Until then each field
             * reads as null.
             */
            private String id;
            private String statementName;
            private String approvalStatusString;
            private String statementAmount;
            private String createdTime;

            public String getId() { return id; }
            public String getStatementName() { return statementName; }
            public String getApprovalStatusString() { return approvalStatusString; }
            public String getStatementAmount() { return statementAmount; }
            public String getCreatedTime() { return createdTime; }

            /**
             * Always returns 0, so every statement row reports the same item type whatever its
             * data.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }
}
