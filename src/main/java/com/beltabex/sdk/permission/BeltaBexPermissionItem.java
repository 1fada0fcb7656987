package com.beltabex.sdk.permission;

import java.io.Serializable;

/** A permission to ask for, with the name and icon shown for it. */
public class BeltaBexPermissionItem implements Serializable {

    public String PermissionName;
    public String Permission;
    public int PermissionIconRes;

    public BeltaBexPermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.Permission = permission;
        this.PermissionName = permissionName;
        this.PermissionIconRes = permissionIconRes;
    }

    public BeltaBexPermissionItem(String permission) {
        this.Permission = permission;
    }
}
