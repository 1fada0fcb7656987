/*
 * Checks and requests groups of runtime permissions (location, location with storage and phone
 * state, and voice wake-up) through PermissionUtils. The request methods first check the whole
 * group. If every permission is already granted they call the listener's granted at once and
 * synchronously; otherwise they start a request that reports through the listener later. A null
 * listener is allowed everywhere.
 */
package com.telneria.gwyc.sdk.module.home;

import android.Manifest;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

/**
 * 定位 权限相关的
 */
public class GwycPermissionUtils {
    private static String[] LOCATION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Location together with storage read and write and phone state, checked and requested as one
     * group.
     */
    private static String[] LOCATION_STORAGE_READ_PHONE = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    // 语音唤醒所需权限
    private static String[] RECORD_AUDIO_STORAGE = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
    };

    /**
     * True only when every permission in the group is granted.
     */
    public static boolean isGrantedLocation() {
        return PermissionUtils.isGranted(LOCATION);
    }
    public static boolean isGrantedLocationStorageReadPhone() {
        return PermissionUtils.isGranted(LOCATION_STORAGE_READ_PHONE);
    }
    public static boolean isGrantedRecordAudioStorage() {
        return PermissionUtils.isGranted(RECORD_AUDIO_STORAGE);
    }

    /**
     * If location is already granted, granted() runs synchronously on the caller's thread and no
     * system prompt is shown.
     */
    public static void requestLocation(OnPermissionListener listener) {
        if (isGrantedLocation()) {
            if (listener != null) {
                listener.granted();
            }
        } else {
            request(LOCATION, listener);
        }
    }


    public static void requestLocationStorageReadPhone(OnPermissionListener listener) {
        if (isGrantedLocationStorageReadPhone()) {
            if (listener != null) {
                listener.granted();
            }
        } else {
            request(LOCATION_STORAGE_READ_PHONE, listener);
        }
    }


    /**
     * Reports granted() only when the whole group is granted. Otherwise denied is called, with
     * true when at least one permission was denied permanently, so the caller can tell a "never
     * ask again" denial from an ordinary one.
     */
    private static void request(final String[] permissions, final OnPermissionListener listener) {
        PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        if (null != listener) {
                            listener.granted();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        if (null != listener) {
                            listener.denied(!permissionsDeniedForever.isEmpty());
                        }
                    }
                })
                .request();
    }
}
