/*
 * Shows a confirm dialog that explains why the app needs a permission and, on confirm, asks the
 * system for it through ActivityCompat.requestPermissions. The permission array and request code
 * are kept in fields that the confirm wrapper reads only when clicked, so the last setter called
 * before the click decides what is requested. Callers set the texts and permissions, then call
 * show. Each check method returns true when everything is already granted; otherwise it shows the
 * dialog and returns false. The system answer then arrives in the activity's permission result
 * callback under the chosen request code.
 */
package com.telneria.core.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telneria.core.base.dialog.ConfirmDialog
import com.telneria.core.base.dialog.ConfirmDialog.NegativeListener
import com.telneria.core.base.dialog.ConfirmDialog.PositiveListener

/**
 * The Activity is needed both to build the dialog and as the target of the permission request.
 */
class PermissionsRequestUtils(context: Activity) {
    private val mContext: Activity
    private var mPermissions: Array<String>? = null
    /**
     * Request code passed to the system, taken from the companion constants 1 to 4 or from
     * setPermissions; the activity uses it to tell replies apart.
     */
    private var apply_code = 0
    /**
     * Extra action run after the permission request and before the dialog closes.
     */
    private var mPositiveListener: PositiveListener? = null
    var dialog: ConfirmDialog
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
     * Only stores the listener; the wrapper from setListener calls it after the request, so it
     * takes effect once a permission setter has run.
     */
    fun setPositiveListener(mPositiveListener: PositiveListener): PermissionsRequestUtils {
        this.mPositiveListener = mPositiveListener
        return this
    }
    /**
     * Besides storing the listener, this hands it straight to the dialog as its positive listener;
     * the permission setters call setListener, which hands the dialog a new wrapper.
     */
    fun setPositiveListener2(mPositiveListener: PositiveListener): PermissionsRequestUtils {
        this.mPositiveListener = mPositiveListener
        this.dialog.setPositiveListener(mPositiveListener)
        return this
    }
    /**
     * 设置需要访问的权限
     *
     * @param permissions
     * @param code        用户进行权限的区分
     * @return
     */
    fun setPermissions(permissions: Array<String>, code: Int): PermissionsRequestUtils {
        this.mPermissions = permissions
        apply_code = code
        setListener()
        return this
    }

    /**
     * 自行监听取消按钮
     */
    fun setNegativeListener(mNegativeListener: NegativeListener): PermissionsRequestUtils {
        dialog.setNegativeListener(mNegativeListener)
        return this
    }

    /**
     * Runs in order on confirm: the system request if permissions are set, then the extra
     * listener, then dismissal. The dialog argument shadows the field and is the one dismissed.
     */
    private fun setListener() {
        dialog.setPositiveListener(object : PositiveListener {
            override fun onClick(view: View?, dialog: ConfirmDialog) {
                if (mPermissions != null) {
                    requestPermissions(
                        mContext,
                        mPermissions!!,
                        apply_code
                    )
                }
                if (mPositiveListener != null) mPositiveListener!!.onClick(view, dialog)
                dialog.dismiss()
            }
        })
    }

    fun show() {
        dialog.show()
    }

    /**
     * 检测是是否有读写手机存储的权限
     *
     * @return
     */
    fun checkWriteStorage(content: String?): Boolean {
        return if (!hasPermission(
                mContext,
                sPermissions_READ_WRITE_EXTERNALSTORAGE
            )
        ) {
            setContent(content ?: "允许薪企服访问设备上的照片、媒体内容和文件?").setTittle("存储授权").setPermissions_READ_WIRITE_STORAGE().show()
            false
        } else true
    }

    /**
     * Checks storage and camera together; if any is missing, the setter below asks only for the
     * missing ones.
     */
    fun checkCameraReadPhoneStorage(content: String): Boolean {
        return if (!hasPermission(
                mContext,
                sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE
            )
        ) {
            setContent(content).setTittle("薪企服想访问您的摄像头")
                .setPermissions_CAMERA_READ_WRITE_STORAGE().show()
            false
        } else true
    }

    /**
     * Asks for the call permission with code 4 through the general setPermissions path.
     */
    fun checkCallPhone(content: String): Boolean {
        return if (!hasPermission(
                mContext,
                sPermissions_CALL_PHONE
            )
        ) {
            setContent(content).setTittle("薪企服想访问您的拨号")
                .setPermissions(sPermissions_CALL_PHONE, CALL_PHONE).show()
            false
        } else true
    }

    /**
     * Takes no text; title and content are fixed, and the fields are set directly instead of
     * through a chained setter.
     */
    fun checkLocationPermissions(): Boolean {
        return if (!hasPermission(
                mContext,
                sPermissions_LOCATION_READEXTERNALSTORAGE
            )
        ) {
            mPermissions = sPermissions_LOCATION_READEXTERNALSTORAGE
            apply_code = APPLY_LOCATION_PERMISSIONS_CODE
            // Here the system request is tied to the confirm button. The cancel button keeps
            // whatever listener it already had.
            setListener()
            dialog.setContent("请打开定位服务来获取位置信息").setTitle("定位失败").show()
            false
        } else true
    }

    fun setPermissions_READ_WIRITE_STORAGE(): PermissionsRequestUtils {
        mPermissions = sPermissions_READ_WRITE_EXTERNALSTORAGE
        apply_code = APPLY_READ_WIRITE_STORAGE
        setListener()
        return this
    }

    /**
     * Builds the list from what is missing: with camera granted and storage not, the array becomes
     * WRITE and READ storage with code 3.
     */
    fun setPermissions_CAMERA_READ_WRITE_STORAGE(): PermissionsRequestUtils {
        val tempList: MutableList<String> = ArrayList()
        if (!hasPermission(mContext, Manifest.permission.CAMERA)) {
            tempList.add(Manifest.permission.CAMERA)
        }
        if (!hasPermission(
                mContext,
                sPermissions_READ_WRITE_EXTERNALSTORAGE
            )
        ) {
            tempList.addAll(sPermissions_READ_WRITE_EXTERNALSTORAGE)
        }
        mPermissions = tempList.toTypedArray()
        apply_code = CAMERA_READ_WRITE_STORAGE
        setListener()
        return this
    }

    companion object {
        /**
         * Request codes that show up again in the activity's permission result callback.
         */
        const val APPLY_LOCATION_PERMISSIONS_CODE = 1
        const val APPLY_READ_WIRITE_STORAGE = 2
        const val CAMERA_READ_WRITE_STORAGE = 3
        const val CALL_PHONE = 4

        val sPermissions_CAMERA_READPHONESTATE = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
        )
        val sPermissions_LOCATION_READEXTERNALSTORAGE =
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        val sPermissions_READ_WRITE_EXTERNALSTORAGE =
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        val sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE =
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        val sPermissions_CALL_PHONE = arrayOf<String>(Manifest.permission.CALL_PHONE)

        /**
         * Checks against the application context; a null permission fails the non-null assertion
         * and throws.
         */
        fun checkSelfPermission(ctx: Context, permission: String?): Boolean {
            val applicationContext: Context = ctx.getApplicationContext()
            return ContextCompat.checkSelfPermission(
                applicationContext,
                permission!!
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Returns true only when every permission in the array is granted; an empty array returns
         * true.
         */
        fun hasPermission(context: Context, permissions: Array<String>): Boolean {
            var result = true
            for (perm in permissions) {
                if (context.checkCallingOrSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    result = false
                }
            }
            return result
        }

        fun hasPermission(context: Context, permissions: String): Boolean {
            return context.checkCallingOrSelfPermission(permissions) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * A null activity fails the non-null assertion and throws before any request is made.
         */
        fun requestPermissions(activity: Activity?, permissions: Array<String>, code: Int) {
            ActivityCompat.requestPermissions(activity!!, permissions, code)
        }
    }

    init {
        mContext = context
        // The dialog content is centered and the buttons default to confirm and cancel labels,
        // which the setters above can replace.
        dialog = ConfirmDialog(context).setContentGravity(Gravity.CENTER)
            .setPositiveText("确认").setNegativeText("取消")
        // Touching outside does not cancel, so the dialog closes only through its buttons.
        dialog.setCanceledOnTouchOutside(false)
    }
}
