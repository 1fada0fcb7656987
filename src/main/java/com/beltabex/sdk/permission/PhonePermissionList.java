/*
 * Item list holding only READ_PHONE_STATE, titled as device information with the phone icon.
 */
package com.beltabex.sdk.permission;

import android.Manifest;

import com.beltabex.sdk.R;

import java.util.ArrayList;

/**
 * 电话权限申请列表
 */
final class PhonePermissionList extends ArrayList<BeltaBexPermissionItem> {
    PhonePermissionList() {
        add(new BeltaBexPermissionItem(Manifest.permission.READ_PHONE_STATE, "设备信息", R.drawable.sl_sdk_phone));
    }
}
