/*
 * Shows a confirmation dialog that explains why permissions are needed and, when the user
 * confirms, asks the system for them through ActivityCompat.requestPermissions with a request
 * code. The check methods test whether every permission in a group is granted. If any is missing,
 * they fill in the dialog text, choose the permission set and code, install the confirm listener,
 * show the dialog and return false. The permission list and code live in mPermissions and
 * apply_code and are read only when the button is clicked, so a setPermissions variant must run
 * before show() for a request to happen. The system's answer arrives in the activity's
 * onRequestPermissionsResult, matched by the codes in the companion object.
 */
package com.telneria.module_training.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.Gravity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telneria.module_training.comm.basemodule.ext.no
import com.telneria.module_training.comm.basemodule.utils.view.ConfirmDialog

/**
 * description : 应用申请权限
 */
class PermissionsRequestUtils(private val mContext: Activity) {

    /**
     * Permissions requested on confirm; stays null until a setPermissions variant runs, and while
     * null, confirming requests nothing.
     */
    private var mPermissions: Array<out String>? = null
    /**
     * Each instance builds its own dialog with centered content and default button texts, and the
     * builder setters below all change this same dialog.
     */
    var dialog: ConfirmDialog = ConfirmDialog(mContext)
        .setContentGravity(Gravity.CENTER)
        .setPositiveText("确认")
        .setNegativeText("取消")

    init {
        // Keeps the dialog open on taps outside it, so the user has to choose a button.
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Extra callback that runs after the permission request on confirm; it is kept here because
     * setListener replaces the dialog's own positive listener.
     */
    private var mPositiveListener: ConfirmDialog.PositiveListener? = null


    /**
     * Request code sent with the request; it is 0 until one of the setters assigns it.
     */
    private var apply_code: Int = 0


    fun setTittle(title: String): PermissionsRequestUtils {
        dialog.setTitle(title)
        return this
    }

    fun setContent(content: String): PermissionsRequestUtils {
        dialog.setContent(content)
        return this
    }

    fun setLeftButtonText(content: String): PermissionsRequestUtils {
        dialog.setNegativeText(content)
        return this
    }

    fun setRightButtonText(content: String): PermissionsRequestUtils {
        dialog.setPositiveText(content)
        return this
    }

    fun setTitleVisible(isVisible: Boolean): PermissionsRequestUtils {
        dialog.setTitleVisible(isVisible)
        return this
    }

    /**
     * Only stores the callback, which runs once a setPermissions variant installs the wrapping
     * listener; the wrapper reads this field at click time, so the call order does not matter.
     */
    fun setPositiveListener(mPositiveListener: ConfirmDialog.PositiveListener): PermissionsRequestUtils {
        this.mPositiveListener = mPositiveListener
        return this
    }

    /**
     * Also puts the callback straight on the dialog, replacing any wrapper set earlier; a later
     * setPermissions call restores the wrapper.
     */
    fun setPositiveListener2(mPositiveListener: ConfirmDialog.PositiveListener): PermissionsRequestUtils {
        this.mPositiveListener = mPositiveListener
        dialog.setPositiveListener(mPositiveListener)
        return this
    }

    fun setNegativeListener(mNegativeListener: ConfirmDialog.NegativeListener): PermissionsRequestUtils {
        dialog.setNegativeListener(mNegativeListener)
        return this
    }

    /**
     * Stores the list and code and installs the confirm listener, so call this before show().
     */
    fun setPermissions(permissions: Array<out String>, code: Int): PermissionsRequestUtils {
        mPermissions = permissions
        apply_code = code
        setListener()
        return this
    }

    /**
     * On confirm it requests the permissions, then runs the caller's callback, then dismisses; the
     * fields are read at click time, so their latest values apply.
     */
    private fun setListener() {
        dialog.setPositiveListener(ConfirmDialog.PositiveListener { view, dialog ->
            mPermissions?.let { requestPermissions(mContext, it, apply_code) }
            mPositiveListener?.onClick(view, dialog)
            dialog.dismiss()
        })

    }


    fun show() {
        dialog.show()
    }


    /**
     * 读写权限
     */
    fun checkWriteStorage(content: String?): Boolean {
        // Uses the default prompt when content is null.
        var pmContent = content ?: "允许示例应用访问设备上的照片、媒体内容和文件?"
        // Both read and write storage must be granted; otherwise the dialog is shown and false is
        // returned, so the caller has to wait for the permission result.
        return if (!hasPermission(mContext, sPermissions_READ_WRITE_EXTERNALSTORAGE)) {
            setContent(pmContent)
                .setTittle("存储授权")
                .setPermissions_READ_WIRITE_STORAGE()
                .show()
            false
        } else
            true
    }


    /**
     * 检查相机、读取/ 写入手机存储权限
     */
    fun checkCameraReadPhoneStorage(content: String): Boolean {
        // Checks write storage, read storage and camera; if any one is missing, the dialog is
        // shown.
        return if (!hasPermission(mContext, sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE)) {
            setContent(content)
                .setTittle("读写权限")
                .setPermissions_CAMERA_READ_WRITE_STORAGE()
                .show()
            return false
        } else
            true
    }

    fun checkCameraVideoStorage(content: String): Boolean {
        return if (!hasPermission(mContext, sPermissions_CAMERA_VIDEO)) {
            setContent(content)
                .setTittle("拍照/摄像权限")
                .setPermissions_CAMERA_READ_WRITE_VIDEO_STORAGE()
                .show()
            return false
        } else
            true
    }


    fun checkCallPhone(content: String): Boolean {
        return if (!hasPermission(mContext, sPermissions_CALL_PHONE)) {
            setContent(content)
                .setTittle("示例应用想访问您的拨号")
                .setPermissions(sPermissions_CALL_PHONE, CALL_PHONE)
                .show()
            return false
        } else
            true
    }


    /**
     * 定位
     */
    fun checkLocationPermissions(): Boolean {
        return if (!hasPermission(mContext, sPermissions_LOCATION_READEXTERNALSTORAGE)) {
            // Sets the fields directly instead of calling setPermissions, so no wrapping positive
            // listener is installed here, and the request runs from the negative button.
            mPermissions = sPermissions_LOCATION_READEXTERNALSTORAGE
            apply_code = PermissionsRequestUtils.APPLY_LOCATION_PERMISSIONS_CODE
            dialog.setContent("请打开定位服务来获取位置信息")
                .setTitle("定位失败")
                .setNegativeListener { view, dialog ->
                    requestPermissions(mContext, mPermissions!!, apply_code)
                }.show()
            return false
        } else
            true
    }


    fun setPermissions_READ_WIRITE_STORAGE(): PermissionsRequestUtils {
        mPermissions = sPermissions_READ_WRITE_EXTERNALSTORAGE
        apply_code = PermissionsRequestUtils.APPLY_READ_WIRITE_STORAGE
        setListener()
        return this
    }

    fun setPermissions_CAMERA_READ_WRITE_STORAGE(): PermissionsRequestUtils {
        // Collects only what is missing, but storage counts as one unit: with camera granted and
        // only write missing, the list becomes [WRITE, READ]; if everything is granted, the array
        // is empty.
        val applyPermissions = ArrayList<String>()
        hasPermission(mContext, Manifest.permission.CAMERA)
            .no { applyPermissions.add(Manifest.permission.CAMERA) }
        hasPermission(mContext, sPermissions_READ_WRITE_EXTERNALSTORAGE)
            .no { applyPermissions.addAll(sPermissions_READ_WRITE_EXTERNALSTORAGE) }

        mPermissions = applyPermissions.toTypedArray()
        apply_code = PermissionsRequestUtils.CAMERA_READ_WRITE_STORAGE
        setListener()
        return this
    }

    fun setPermissions_CAMERA_READ_WRITE_VIDEO_STORAGE(): PermissionsRequestUtils {
        // Same as above, with RECORD_AUDIO added and checked on its own.
        val applyPermissions = ArrayList<String>()
        hasPermission(mContext, Manifest.permission.CAMERA)
            .no { applyPermissions.add(Manifest.permission.CAMERA) }
        hasPermission(mContext, Manifest.permission.RECORD_AUDIO)
            .no { applyPermissions.add(Manifest.permission.RECORD_AUDIO) }
        hasPermission(mContext, sPermissions_READ_WRITE_EXTERNALSTORAGE)
            .no { applyPermissions.addAll(sPermissions_READ_WRITE_EXTERNALSTORAGE) }

        mPermissions = applyPermissions.toTypedArray()
        apply_code = CAMERA_READ_WRITE_VIDEO_STORAGE
        setListener()
        return this
    }

    companion object {
        //定位
        val sPermissions_LOCATION_READEXTERNALSTORAGE = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        //相机、读取/ 写入手机存储 权限请求
        val sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        //相机、录像、读取/ 写入手机存储 权限请求
        val sPermissions_CAMERA_VIDEO = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        )

        //相机、读取手机状态 权限请求
        val sPermissions_CAMERA_READPHONESTATE = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
        )

        //拨打电话 权限请求
        val sPermissions_CALL_PHONE = arrayOf(
            Manifest.permission.CALL_PHONE
        )


        //读写权限
        val sPermissions_READ_WRITE_EXTERNALSTORAGE = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        //定位权限请求
        const val APPLY_LOCATION_PERMISSIONS_CODE = 1
        //读写权限请求
        const val APPLY_READ_WIRITE_STORAGE = 2
        //相机、读取/ 写入手机存储 权限请求
        const val CAMERA_READ_WRITE_STORAGE = 3
        //拨打电话 权限请求
        const val CALL_PHONE = 4

        //相机、录像、读取/ 写入手机存储 权限请求
        const val CAMERA_READ_WRITE_VIDEO_STORAGE = 5


        /**
         * 获取对应运行的权限，并判断是否已授权
         */
        fun checkSelfPermission(ctx: Context, permission: String?): Boolean {
            // Checks against the application context; a null permission throws
            // NullPointerException because of !!.
            return ContextCompat.checkSelfPermission(
                ctx.applicationContext,
                permission!!
            ) == PackageManager.PERMISSION_GRANTED
        }


        /**
         * 检查相应的权限是否已获取
         * @param context    Context
         * @param permissions 权限数组
         * @return true表示拥有所有权限
         */
        fun hasPermission(context: Context, permissions: Array<out String>): Boolean {
            // Returns false at the first permission that is not granted; an empty array yields
            // true.
            for (permission in permissions) {
                if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }

        /**
         * 检查权限是否已获取
         * @param context    Context
         * @param permissions 权限
         * @return true表示拥有该权限
         */
        fun hasPermission(context: Context, permissions: String): Boolean {
            return context.checkCallingOrSelfPermission(permissions) == PackageManager.PERMISSION_GRANTED
        }


        /**
         * 申请权限
         *
         * @param activity    Activity
         * @param permissions 需要申请的权限数组
         * @param requestCode 请求码
         */
        fun requestPermissions(activity: Activity?, permissions: Array<out String>, requestCode: Int) {
            // A null activity throws NullPointerException; the result reaches the activity's
            // onRequestPermissionsResult under requestCode.
            ActivityCompat.requestPermissions(activity!!, permissions, requestCode)
        }
    }

}
