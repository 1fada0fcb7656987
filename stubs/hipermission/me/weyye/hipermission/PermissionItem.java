// Stand-in for HiPermission (com.github.weyye:HiPermission, not served): one permission with the name and icon shown for it.
package me.weyye.hipermission;

public class PermissionItem {
    public String Permission, PermissionName;
    public int PermissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        Permission = permission;
        PermissionName = permissionName;
        PermissionIconRes = permissionIconRes;
    }
}
