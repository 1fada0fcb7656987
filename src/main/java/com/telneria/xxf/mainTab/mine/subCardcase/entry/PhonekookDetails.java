package com.telneria.xxf.mainTab.mine.subCardcase.entry;

public class PhonekookDetails extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private String appMap;
    private String id;
    private String bizCardFieldValueDTOList;

    public String getAppMap() {
        return appMap;
    }

    public void setAppMap(String appMap) {
        this.appMap = appMap;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBizCardFieldValueDTOList() {
        return bizCardFieldValueDTOList;
    }

    public void setBizCardFieldValueDTOList(String bizCardFieldValueDTOList) {
        this.bizCardFieldValueDTOList = bizCardFieldValueDTOList;
    }

    public static class BizCardFieldValueDTOListBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
        private String tempName;
        private String fieldValue;
        private int itemType;

        public String getTempName() {
            return tempName;
        }

        public void setTempName(String tempName) {
            this.tempName = tempName;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        public void setFieldValue(String fieldValue) {
            this.fieldValue = fieldValue;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
