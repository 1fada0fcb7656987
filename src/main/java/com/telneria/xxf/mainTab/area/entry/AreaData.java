/*
 * One node of the area picker: an address name, a level, child areas, a first letter, and
 * selection and edit flags. Children are AreaData too, so one list can hold a tree of any depth.
 * getItemType gives every node the same row type in a multi-type adapter.
 */
package com.telneria.xxf.mainTab.area.entry;

public class AreaData implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
    /** Every area row shows as the picker's area content row (AreaAdapter.ITEM_AREA_CONTANT). */
    @Override
    public int getItemType() {
        return 1;
    }

    private String address;
    private boolean isSelected;
    private java.util.List<AreaData> childrens;
    private int addrLevel;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public java.util.List<AreaData> getChildrens() {
        return childrens;
    }

    public void setChildrens(java.util.List<AreaData> childrens) {
        this.childrens = childrens;
    }

    public int getAddrLevel() {
        return addrLevel;
    }

    public void setAddrLevel(int addrLevel) {
        this.addrLevel = addrLevel;
    }

    private String firstLetter;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    /**
     * isOpenEdit, like isSelected, is false until a setter changes it.
     */
    private boolean isOpenEdit;

    public boolean isOpenEdit() {
        return isOpenEdit;
    }

    public void setOpenEdit(boolean isOpenEdit) {
        this.isOpenEdit = isOpenEdit;
    }
}
