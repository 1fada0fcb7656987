/*
 * Holds a permission string with a display name and icon resource; HiPermission reads only the
 * permission string when it builds a request.
 */
package com.telneria.gwyc.comm.lib.hipermission;

import java.io.Serializable;

public class PermissionItem implements Serializable {
    private String permission;
    private String permissionName;
    private int permissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionIconRes = permissionIconRes;
    }

    public String getPermission() {
        return permission;
    }
}
