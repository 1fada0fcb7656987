/*
 * Item list holding only READ_EXTERNAL_STORAGE, titled for reading storage and shown with the
 * phone drawable.
 */
package com.beltabex.sdk.permission;

import android.Manifest;

import com.beltabex.sdk.R;

import java.util.ArrayList;

/**
 * 存储权限申请列表
 */
final class StoragePermissionList extends ArrayList<BeltaBexPermissionItem> {
    StoragePermissionList() {
        add(new BeltaBexPermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储", R.drawable.sl_sdk_phone));
    }
}
