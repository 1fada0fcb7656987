/*
 * List entry holding a title and a list of FunctionItem. Through MultiItemEntity.getItemType() it
 * tells a multi-type adapter which view type to use; itemType starts at 1, and setItemType lets
 * the same data show as another view type.
 */
package com.telneria.xxf.mainTab.superHome.entry;

public class FuncControlItem implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
    private String title;
    private java.util.List<FunctionItem> functionItems;
    private int itemType = 1;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public java.util.List<FunctionItem> getFunctionItems() {
        return functionItems;
    }

    public void setFunctionItems(java.util.List<FunctionItem> functionItems) {
        this.functionItems = functionItems;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
