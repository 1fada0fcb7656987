package com.telneria.module_training.util.permission

import android.Manifest

object PermissionsUtils {
    /** Taking a photo and keeping it as a file. */
    @JvmStatic
    fun getFilePermission(): Array<String> = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
}
