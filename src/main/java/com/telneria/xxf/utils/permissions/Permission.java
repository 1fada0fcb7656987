package com.telneria.xxf.utils.permissions;

import android.Manifest;

/** The permission sets the CRM's pages ask for together. */
public final class Permission {

    private Permission() {
    }

    public static final class Group {
        /** Field clock-in: the camera for the photo, the location, and storage for the picture. */
        public static final String[] PUNCH_THE_CLOCKS = {Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        private Group() {
        }
    }
}
