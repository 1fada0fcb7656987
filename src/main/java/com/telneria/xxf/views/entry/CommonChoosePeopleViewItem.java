/*
 * A serializable person entry for a choose-people view, with an id, user name, avatar and item
 * type held as get/set properties.
 */
package com.telneria.xxf.views.entry;

public class CommonChoosePeopleViewItem implements java.io.Serializable {
    private String id;
    private String userName;
    private String avatar;
    /**
     * Neither constructor sets this, so it stays 0 until setItemType is called.
     */
    private int itemType;

    /**
     * Leaves every field unset: null strings and an item type of 0.
     */
    public CommonChoosePeopleViewItem() {
    }

    public CommonChoosePeopleViewItem(String id, String userName, String avatar) {
        this.id = id;
        this.userName = userName;
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
