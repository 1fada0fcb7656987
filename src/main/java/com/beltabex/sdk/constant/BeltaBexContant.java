package com.beltabex.sdk.constant;

import com.beltabex.sdk.R;

public class BeltaBexContant {

    /** Theme of the permission request dialogs. */
    public static final int SL_PERMISSION_STYPE = R.style.SlSdkPermissionDialog;
}
