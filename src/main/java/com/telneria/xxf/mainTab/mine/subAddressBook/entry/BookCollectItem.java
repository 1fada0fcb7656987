/*
 * Describes a person row for the pickers' lists, with every field private behind a getter and
 * setter that store and return values unchanged. Three constructors cover an empty item, a person
 * built from id, name and avatar, and an item that carries only an item string; every other field
 * stays null, false or zero until set. The item type is fixed at 3 whatever the fields hold, so
 * each instance reports the same row kind to a multi-type adapter.
 */
package com.telneria.xxf.mainTab.mine.subAddressBook.entry;

public class BookCollectItem implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
    private String userId;
    private String userName;
    private String avatar;
    private String item;
    private String departmentName;
    private String roleName;
    private String teamId;
    private String id;
    /**
     * Left at 0 unless set; this class gives its values no meaning.
     */
    private int timeSelectType;
    private String tipName;
    /**
     * isChoosed and isChecked are separate flags with separate accessors, so setting one never
     * changes the other.
     */
    private boolean isChoosed;
    private String type;
    private boolean isAddCommentNum;
    private boolean isRefresh;
    private String telephone;
    private String phone;
    private boolean isPop;
    private boolean isJurisdiction;
    private boolean isRelevantRefresh;
    /**
     * typeList and userList are single Strings despite their names; this class neither splits nor
     * checks them.
     */
    private String typeList;
    private boolean isChecked;
    private String userList;
    /**
     * Kept by reference: the setter stores the caller's object, so later changes to it show
     * through this item.
     */
    private com.telneria.xxf.mainTab.bookpick.entry.DepartListData parentDepart;

    public BookCollectItem() {
    }

    /**
     * Sets only the three person fields; departmentName, roleName, the ids and all flags keep
     * their defaults.
     */
    public BookCollectItem(String userId, String userName, String avatar) {
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
    }

    /**
     * Sets only item; userId, userName and avatar stay null.
     */
    public BookCollectItem(String item) {
        this.item = item;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTimeSelectType() {
        return timeSelectType;
    }

    public void setTimeSelectType(int timeSelectType) {
        this.timeSelectType = timeSelectType;
    }

    public String getTipName() {
        return tipName;
    }

    public void setTipName(String tipName) {
        this.tipName = tipName;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    /**
     * Setters drop the is prefix of their flag, as setChoosed does for isChoosed, so a
     * JavaBeans-style mapper sees the property as choosed.
     */
    public void setChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAddCommentNum() {
        return isAddCommentNum;
    }

    public void setAddCommentNum(boolean isAddCommentNum) {
        this.isAddCommentNum = isAddCommentNum;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isPop() {
        return isPop;
    }

    public void setPop(boolean isPop) {
        this.isPop = isPop;
    }

    public boolean isJurisdiction() {
        return isJurisdiction;
    }

    public void setJurisdiction(boolean isJurisdiction) {
        this.isJurisdiction = isJurisdiction;
    }

    public boolean isRelevantRefresh() {
        return isRelevantRefresh;
    }

    public void setRelevantRefresh(boolean isRelevantRefresh) {
        this.isRelevantRefresh = isRelevantRefresh;
    }

    public String getTypeList() {
        return typeList;
    }

    public void setTypeList(String typeList) {
        this.typeList = typeList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getUserList() {
        return userList;
    }

    public void setUserList(String userList) {
        this.userList = userList;
    }

    public com.telneria.xxf.mainTab.bookpick.entry.DepartListData getParentDepart() {
        return parentDepart;
    }

    public void setParentDepart(com.telneria.xxf.mainTab.bookpick.entry.DepartListData parentDepart) {
        this.parentDepart = parentDepart;
    }

    /** A person row of the pickers' lists. */
    @Override
    public int getItemType() {
        // Returned as a constant rather than stored, so no setter or field value can change the
        // reported item type.
        return 3;
    }
}
