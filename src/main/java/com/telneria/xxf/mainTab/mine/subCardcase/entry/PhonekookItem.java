/*
 * Plain row data for a card list entry: id, name fields, company, position, two phone numbers, a
 * header flag and a settable item type. Each sits behind a getter and setter that store and return
 * values unchanged.
 */
package com.telneria.xxf.mainTab.mine.subCardcase.entry;

public class PhonekookItem implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
    private String id;
    public String getId() { return id; }
    public void setId(String v) { this.id = v; }
    /**
     * Set by whoever builds the list; nothing in this class derives it from firstName or name.
     */
    private boolean isAddHeaderView;
    public boolean isAddHeaderView() { return isAddHeaderView; }
    public void setAddHeaderView(boolean v) { this.isAddHeaderView = v; }

    /**
     * firstName and name are kept apart, and neither is computed from the other here.
     */
    private String firstName;
    private String name;
    private String companyName;
    private String position;
    private String cellPhoneNum;
    private String phoneNum;
    /** A card's row (2), as the address book's items; the list's decoration draws the letter heads. */
    private int itemType = 2;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCellPhoneNum() {
        return cellPhoneNum;
    }

    public void setCellPhoneNum(String cellPhoneNum) {
        this.cellPhoneNum = cellPhoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Accepts any int without a check, replacing the default of 2.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
