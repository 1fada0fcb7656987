/*
 * Models approval records as BaseEntity parameterized with Bean, where Bean holds a records list
 * of DataBean rows. Each DataBean carries the text fields of one approval entry plus an itemType
 * number, which it exposes through the MultiItemEntity interface. All nested classes are static
 * and Serializable, so a row can be serialized without any outer instance.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.entry;

public class CommonDetailsApprovalInformationItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<CommonDetailsApprovalInformationItem.Bean> {

    public static class Bean implements java.io.Serializable {
        /**
         * Named records rather than data, unlike several sibling beans, so code reading this
         * payload must call getRecords; it is null until set.
         */
        private java.util.ArrayList<DataBean> records;

        public java.util.ArrayList<DataBean> getRecords() {
            return records;
        }

        public void setRecords(java.util.ArrayList<DataBean> records) {
            this.records = records;
        }

        public static class DataBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
            private String id;
            public String getId() { return id; }
            public void setId(String v) { this.id = v; }
            private String loginUserHeadImg;
            public String getLoginUserHeadImg() { return loginUserHeadImg; }
            public void setLoginUserHeadImg(String v) { this.loginUserHeadImg = v; }
            private String loginUserName;
            public String getLoginUserName() { return loginUserName; }
            public void setLoginUserName(String v) { this.loginUserName = v; }
            private String approvalLaunchTime;
            public String getApprovalLaunchTime() { return approvalLaunchTime; }
            public void setApprovalLaunchTime(String v) { this.approvalLaunchTime = v; }
            /**
             * approvalStatus and approvalStatusName are independent strings; setting one never
             * updates the other.
             */
            private String approvalStatus;
            public String getApprovalStatus() { return approvalStatus; }
            public void setApprovalStatus(String v) { this.approvalStatus = v; }
            private String approvalStatusName;
            public String getApprovalStatusName() { return approvalStatusName; }
            public void setApprovalStatusName(String v) { this.approvalStatusName = v; }

            /**
             * Defaults to 0 until setItemType is called, and getItemType returns exactly what was
             * stored.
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
