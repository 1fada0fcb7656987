/*
 * Item list holding just the fine-location permission with its display title and location icon.
 */
package com.beltabex.sdk.permission;

import android.Manifest;

import com.beltabex.sdk.R;

import java.util.ArrayList;

/**
 * 位置权限申请列表
 */
final class LocationPermissionList extends ArrayList<BeltaBexPermissionItem> {
    LocationPermissionList() {
        add(new BeltaBexPermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.sl_sdk_location));
    }
}
