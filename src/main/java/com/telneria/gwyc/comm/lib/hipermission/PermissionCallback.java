package com.telneria.gwyc.comm.lib.hipermission;

/**
 * The outcome of a permission request, per permission and overall.
 */
public interface PermissionCallback {
    /** The request ended with at least one permission refused. */
    void onClose();

    /** Every asked permission is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
