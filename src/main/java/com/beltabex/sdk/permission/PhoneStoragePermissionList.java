/*
 * Item list for phone state and then external storage read access, both shown with the phone
 * drawable.
 */
package com.beltabex.sdk.permission;

import android.Manifest;

import com.beltabex.sdk.R;

import java.util.ArrayList;

/**
 * 电话权限、存储申请列表
 */
final class PhoneStoragePermissionList extends ArrayList<BeltaBexPermissionItem> {
    PhoneStoragePermissionList() {
        add(new BeltaBexPermissionItem(Manifest.permission.READ_PHONE_STATE, "设备信息", R.drawable.sl_sdk_phone));
        add(new BeltaBexPermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储", R.drawable.sl_sdk_phone));
    }
}
