/*
 * Item list for fine location followed by phone state, each with its own title and drawable; items
 * stay in the order they are added.
 */
package com.beltabex.sdk.permission;

import android.Manifest;

import com.beltabex.sdk.R;

import java.util.ArrayList;

/**
 * 位置、设备信息权限申请列表
 */
final class LocationPhonePermissionList extends ArrayList<BeltaBexPermissionItem> {
    LocationPhonePermissionList() {
        add(new BeltaBexPermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.sl_sdk_location));
        add(new BeltaBexPermissionItem(Manifest.permission.READ_PHONE_STATE, "设备信息", R.drawable.sl_sdk_phone));
    }
}
