/*
 * Item list for fine location and external storage read access; the storage entry is shown with
 * the phone drawable.
 */
package com.beltabex.sdk.permission;

import android.Manifest;

import com.beltabex.sdk.R;

import java.util.ArrayList;

/**
 * 位置、存储权限申请列表
 */
final class LocationStoragePermissionList extends ArrayList<BeltaBexPermissionItem> {
    LocationStoragePermissionList() {
        add(new BeltaBexPermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.sl_sdk_location));
        add(new BeltaBexPermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储", R.drawable.sl_sdk_phone));
    }
}
