/*
 * Item list for location, phone state and external storage read access, in that order; the storage
 * entry reuses the phone drawable as its icon.
 */
package com.beltabex.sdk.permission;

import android.Manifest;

import com.beltabex.sdk.R;

import java.util.ArrayList;

/**
 * 位置、设备信息、存储权限申请列表
 */
final class LocationPhoneStoragePermissionList extends ArrayList<BeltaBexPermissionItem> {
    LocationPhoneStoragePermissionList() {
        add(new BeltaBexPermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.sl_sdk_location));
        add(new BeltaBexPermissionItem(Manifest.permission.READ_PHONE_STATE, "设备信息", R.drawable.sl_sdk_phone));
        add(new BeltaBexPermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储", R.drawable.sl_sdk_phone));
    }
}
