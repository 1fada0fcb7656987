/*
 * Models an operation log as BaseEntity parameterized with Bean, whose data list holds one
 * DataBean per log entry. A DataBean records who acted and when, plus a list of text lines for the
 * entry. It also reports a stored itemType through MultiItemEntity.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.entry;

public class CommonDetailsOperationLogItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<CommonDetailsOperationLogItem.Bean> {

    public static class Bean implements java.io.Serializable {
        private java.util.ArrayList<DataBean> data;

        public java.util.ArrayList<DataBean> getData() {
            return data;
        }

        public void setData(java.util.ArrayList<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
            private String id;
            public String getId() { return id; }
            public void setId(String v) { this.id = v; }
            private String createdUserIcon;
            public String getCreatedUserIcon() { return createdUserIcon; }
            public void setCreatedUserIcon(String v) { this.createdUserIcon = v; }
            private String createdUserName;
            public String getCreatedUserName() { return createdUserName; }
            public void setCreatedUserName(String v) { this.createdUserName = v; }
            private String operationDate;
            public String getOperationDate() { return operationDate; }
            public void setOperationDate(String v) { this.operationDate = v; }
            /**
             * Typed as List rather than ArrayList. Java serialization of the bean succeeds only if
             * the list object assigned here is itself serializable, so assigning an unserializable
             * List implementation makes writing the bean fail.
             */
            private java.util.List<String> operationTextList;
            public java.util.List<String> getOperationTextList() { return operationTextList; }
            public void setOperationTextList(java.util.List<String> v) { this.operationTextList = v; }

            /**
             * Defaults to 0, and getItemType returns whatever setItemType last stored.
             */
            private int itemType;

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
