/*
 * Models a list of business rows as BaseEntity parameterized with Bean, and Bean keeps a data list
 * of DataBean entries. Each DataBean stores its values as plain strings, so no date or status
 * parsing happens here. Each DataBean also reports a stored itemType through MultiItemEntity.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.entry;

public class CommonDetailsBusinessInformationItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<CommonDetailsBusinessInformationItem.Bean> {

    public static class Bean implements java.io.Serializable {
        /**
         * Null until setData is called; getData returns this same list, not a copy, so additions
         * made by a caller change this bean.
         */
        private java.util.ArrayList<DataBean> data;
        public java.util.ArrayList<DataBean> getData() { return data; }
        public void setData(java.util.ArrayList<DataBean> v) { this.data = v; }


        public static class DataBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
            private String contractId;
            public String getContractId() { return contractId; }
            public void setContractId(String v) { this.contractId = v; }
            private String custSigningSubject;
            public String getCustSigningSubject() { return custSigningSubject; }
            public void setCustSigningSubject(String v) { this.custSigningSubject = v; }
            private String contractGroupId;
            public String getContractGroupId() { return contractGroupId; }
            public void setContractGroupId(String v) { this.contractGroupId = v; }
            /**
             * Held as a String; nothing here maps it to a code or an enum.
             */
            private String approvalStatusString;
            public String getApprovalStatusString() { return approvalStatusString; }
            public void setApprovalStatusString(String v) { this.approvalStatusString = v; }
            private String businessType;
            public String getBusinessType() { return businessType; }
            public void setBusinessType(String v) { this.businessType = v; }
            private String businessFollower;
            public String getBusinessFollower() { return businessFollower; }
            public void setBusinessFollower(String v) { this.businessFollower = v; }
            /**
             * Kept as raw text, so sorting by it compares strings, not points in time.
             */
            private String createTime;
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String v) { this.createTime = v; }

            /**
             * Stays 0 unless setItemType stores another value, and getItemType reports it
             * unchanged.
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
