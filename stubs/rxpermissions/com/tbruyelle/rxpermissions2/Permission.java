// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served): the answer for one permission
// (or, from requestEachCombined, for several: granted only if all were granted).
package com.tbruyelle.rxpermissions2;

import java.util.List;

/**
 * equals is not overridden, so answers with the same fields differ here, unlike RxPermissions'
 * Permission, which compares its fields.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    static Permission combine(List<Permission> all) {
        StringBuilder names = new StringBuilder();
        boolean granted = true, rationale = false;
        for (Permission p : all) {
            if (names.length() > 0) names.append(", ");
            names.append(p.name);
            granted &= p.granted;
            rationale |= p.shouldShowRequestPermissionRationale;
        }
        return new Permission(names.toString(), granted, rationale);
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
