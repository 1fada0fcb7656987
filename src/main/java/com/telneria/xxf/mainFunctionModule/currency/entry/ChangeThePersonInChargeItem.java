/*
 * Holds one selectable person in a person-in-charge list: a user name, an id and a team id, plus
 * two selection flags and two integer permission markers. It is Serializable so the whole item can
 * be handed on.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

import java.io.Serializable;

public class ChangeThePersonInChargeItem implements Serializable {
    private String userName;
    private String id;
    private String teamId;
    private boolean isSelect;
    /**
     * Kept apart from isSelect. Neither constructor sets it, so it starts false.
     */
    private boolean isChangeSelect;
    private int permissionShow;//销售区域--负责人显示权限标识位
    private int permission;//销售区域--负责人 禁用权限标识位：包含删除负责人

    /**
     * Leaves permission and permissionShow at 0 and isChangeSelect false.
     */
    public ChangeThePersonInChargeItem(String userName, String id, String teamId, boolean isSelect) {
        this.userName = userName;
        this.id = id;
        this.teamId = teamId;
        this.isSelect = isSelect;
    }

    /**
     * Sets permission but not permissionShow, which stays 0 until setPermissionShow is called.
     */
    public ChangeThePersonInChargeItem(String userName, String id, String teamId, boolean isSelect, int permission) {
        this.permission = permission;
        this.userName = userName;
        this.id = id;
        this.teamId = teamId;
        this.isSelect = isSelect;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isChangeSelect() {
        return isChangeSelect;
    }

    public void setChangeSelect(boolean changeSelect) {
        isChangeSelect = changeSelect;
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

    public int getPermissionShow() {
        return permissionShow;
    }

    public void setPermissionShow(int permissionShow) {
        this.permissionShow = permissionShow;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
}
