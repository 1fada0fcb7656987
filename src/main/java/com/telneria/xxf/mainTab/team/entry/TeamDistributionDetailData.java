/*
 * Holds one name/value pair of a team distribution record as two strings, plus an item type int
 * that the class exposes through MultiItemEntity.getItemType; all three stay null or zero until
 * their setters run.
 */
package com.telneria.xxf.mainTab.team.entry;

public class TeamDistributionDetailData implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
    private String fieldName;
    private String fieldValue;
    private int itemType;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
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
