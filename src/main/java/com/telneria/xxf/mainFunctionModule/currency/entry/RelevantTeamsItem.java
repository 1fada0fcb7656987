/*
 * Holds one team member row for a list as twelve Strings (ids, names, role, department, permission
 * and phone numbers) plus an int item type. It implements MultiItemEntity, so getItemType supplies
 * the row type. Neither constructor sets that type, so it stays 0 until setItemType is called.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

public class RelevantTeamsItem implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
    private String id;
    private String userId;
    private String teamRole;
    private String head;
    private String name;
    private String p5;
    private String department;
    private String role;
    private String roleId;
    private String permission;
    private String mobilePhone;
    private String telephone;
    private int itemType;

    /**
     * Leaves every String null and itemType at 0; the fields are then filled through setters.
     */
    public RelevantTeamsItem() {
    }

    /**
     * Takes twelve Strings in the order id, userId, teamRole, head, name, p5, department, role,
     * roleId, permission, mobilePhone, telephone. Because they all share one type, a swapped
     * argument still compiles and silently lands in the wrong field. itemType is not among them.
     */
    public RelevantTeamsItem(String id, String userId, String teamRole, String head, String name, String p5, String department, String role, String roleId, String permission, String mobilePhone, String telephone) {
        this.id = id;
        this.userId = userId;
        this.teamRole = teamRole;
        this.head = head;
        this.name = name;
        this.p5 = p5;
        this.department = department;
        this.role = role;
        this.roleId = roleId;
        this.permission = permission;
        this.mobilePhone = mobilePhone;
        this.telephone = telephone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTeamRole() {
        return teamRole;
    }

    public void setTeamRole(String teamRole) {
        this.teamRole = teamRole;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getP5() {
        return p5;
    }

    public void setP5(String p5) {
        this.p5 = p5;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Returns the stored value only; nothing in the class ties it to teamRole, role or any other
     * field.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Accepts any int without checks.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
