package com.telneria.xxf.utils.permissions;

import java.util.List;

/** The answer to a permission request. */
public interface OnPermissionCallback {
    /** The permissions granted; all is true when every asked one was. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions refused; never is true when one of them may not be asked again. */
    void onDenied(List<String> permissions, boolean never);
}
