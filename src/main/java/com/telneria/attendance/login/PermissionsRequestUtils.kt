/*
 * Wraps a confirm dialog that explains why permissions are needed and, when its positive button is
 * tapped, asks Android for them through ActivityCompat with a request code. Callers chain the
 * setters, which return this, then call show; each check method does this itself and returns false
 * when something is missing, so the caller stops and waits for the activity's permission result.
 * The permission array and request code sit in fields that are read only at click time, so the
 * last values set before the click win. Companion helpers test and request permissions without an
 * instance.
 */
package com.telneria.attendance.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telneria.module_training.comm.basemodule.utils.view.ConfirmDialog
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success

class PermissionsRequestUtils(context: Activity) {

    private val mContext:Activity = context
    /**
     * Permissions requested on the positive click; null until a setPermissions variant or
     * checkLocationPermissions fills it, and while null the wrapper requests nothing.
     */
    private var mPermissions: Array<String>? = null
    /**
     * Passed with the request and handed back to the activity's permission result, where it tells
     * the prompts apart.
     */
    private var apply_code = 0
    /**
     * Extra action the wrapper from setListener runs after the request; it is read at click time,
     * so it may be set before or after setPermissions.
     */
    private var mPositiveListener:ConfirmDialog.PositiveListener? =null
    /**
     * One dialog is reused for every prompt, so text and listeners from an earlier call stay until
     * they are overwritten.
     */
    var dialog = ConfirmDialog(context).setContentGravity(Gravity.CENTER)
        .setPositiveText("确认").setNegativeText("取消")

    init {
        // Makes the user answer with a button instead of dismissing by tapping outside.
        dialog.setCanceledOnTouchOutside(false)
    }

    fun setTittle(title : String):PermissionsRequestUtils{
        dialog.setTitle(title)
        return this
    }

    fun setContent(content : String):PermissionsRequestUtils{
        dialog.setContent(content)
        return this
    }

    fun setLeftButtonText(content : String):PermissionsRequestUtils{
        dialog.setNegativeText(content)
        return this
    }

    fun setRightButtonText(content : String):PermissionsRequestUtils{
        dialog.setPositiveText(content)
        return this
    }

    fun setTitleVisible(isVisible : Boolean):PermissionsRequestUtils{
        dialog.setTitleVisible(isVisible)
        return this
    }

    /**
     * Only stores the listener; it runs only once a setPermissions variant has installed the
     * wrapper.
     */
    fun setPositiveListener(positiveListener: ConfirmDialog.PositiveListener):PermissionsRequestUtils{
        mPositiveListener = positiveListener
        return this
    }
    /**
     * Puts the listener on the dialog directly and replaces any wrapper, so no request is made
     * unless setPermissions is called afterwards, which restores the wrapper and still runs this
     * listener.
     */
    fun setPositiveListener2(positiveListener: ConfirmDialog.PositiveListener):PermissionsRequestUtils{
        mPositiveListener = positiveListener
        dialog.setPositiveListener(positiveListener)
        return this
    }

    fun setPermissions(permissions: Array<String>, code: Int):PermissionsRequestUtils{
        mPermissions = permissions
        apply_code = code
        setListener()
        return this
    }

    fun setNegativeListener(negativeListener: ConfirmDialog.NegativeListener):PermissionsRequestUtils{
        dialog.setNegativeListener(negativeListener)
        return this
    }

    /**
     * Wrapper order on click: request permissions, then the caller's listener, then dismiss.
     */
    private fun  setListener(){
        dialog.setPositiveListener(object : ConfirmDialog.PositiveListener {
            override fun onClick(view: View?, dialog: ConfirmDialog) {
                mPermissions?.let {
                    requestPermissions(mContext, it,  apply_code)
                }
                mPositiveListener?.onClick(view, dialog)
                dialog.dismiss()
            }
        })
    }

    fun show(){
        dialog.show()
    }

    /**
     * Returns true when both storage permissions are granted; otherwise it shows the prompt with
     * code APPLY_READ_WIRITE_STORAGE and returns false, using the built-in text when content is
     * null.
     */
    fun checkWriteStorage(content : String?) : Boolean{ //文件的读取
        var toWrite = content?:"允许薪企服访问设备上的照片、媒体内容和文件?"
        if(!hasPermission(mContext, sPermissions_READ_WRITE_EXTERNALSTORAGE)){
            setContent(toWrite).setTittle("存储授权").setPermissions_READ_WIRITE_STORAGE().show()
            return false
        }
        return true
    }

    /**
     * Prompts and returns false unless camera and both storage permissions are all granted; the
     * request then asks only for those still missing.
     */
    fun checkCameraReadPhoneStorage(content : String) : Boolean{
        if(!hasPermission(mContext, sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE)){
            setContent(content).setTittle("薪企服想访问您的摄像头").setPermissions_CAMERA_READ_WRITE_STORAGE().show()
            return false
        }
        return true
    }

    /**
     * Requests with code CALL_PHONE (4) through the generic setPermissions.
     */
    fun checkCallPhone(content : String) : Boolean{
        if(!hasPermission(mContext, sPermissions_CALL_PHONE)){
            setContent(content).setTittle("薪企服想访问您的拨号")
                .setPermissions(sPermissions_CALL_PHONE, CALL_PHONE).show()
            return false
        }
        return true
    }


    /**
     * Here the permission request hangs on the positive button; the negative button keeps whatever
     * listener was set before.
     */
    fun checkLocationPermissions() : Boolean{ //是否有定位权限
        if(!hasPermission(mContext, sPermissions_LOCATION_READEXTERNALSTORAGE)){
            mPermissions = sPermissions_LOCATION_READEXTERNALSTORAGE
            apply_code = APPLY_LOCATION_PERMISSIONS_CODE
            // Set on the dialog directly instead of through setListener, so mPositiveListener is
            // not run; this title and content also stay on the shared dialog for later prompts.
            dialog.setContent("请打开定位服务来获取位置信息").setTitle("定位失败")
                .setPositiveListener(object : ConfirmDialog.PositiveListener {
                    override fun onClick(
                        view: View?,
                        dialog: ConfirmDialog
                    ) {
                        // mPermissions is read on click, so it holds the location array unless
                        // another setter changes it first.
                        requestPermissions(mContext, mPermissions!!, apply_code)
                        dialog.dismiss()
                    }
            }).show()
            return false
        }
        return true
    }



    fun setPermissions_READ_WIRITE_STORAGE():PermissionsRequestUtils{
        mPermissions = sPermissions_READ_WRITE_EXTERNALSTORAGE
        apply_code = APPLY_READ_WIRITE_STORAGE
        setListener()
        return this
    }

    fun setPermissions_CAMERA_READ_WRITE_STORAGE():PermissionsRequestUtils{
        // Example: camera granted, storage not, gives WRITE_EXTERNAL_STORAGE and
        // READ_EXTERNAL_STORAGE with code 3. Storage is checked as a pair, so one missing storage
        // permission adds both; if everything is granted the array ends up empty.
        val arrayList = ArrayList<String>()
        // only request the permissions that are still missing
        if(hasPermission(mContext, Manifest.permission.CAMERA)  ){
            OtherWise
        } else {
            // The add runs while the argument is evaluated, whatever Success does with its result.
            Success(arrayList.add(Manifest.permission.CAMERA))
        }

        if(hasPermission(mContext, sPermissions_READ_WRITE_EXTERNALSTORAGE)  ){
            OtherWise
        } else {
            Success(arrayList.addAll(sPermissions_READ_WRITE_EXTERNALSTORAGE))
        }

        mPermissions = arrayList.toTypedArray()
        apply_code = CAMERA_READ_WRITE_STORAGE
        setListener()
        return this
    }


    companion object {
        val sPermissions_CAMERA_READPHONESTATE = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
        )

        val sPermissions_LOCATION_READEXTERNALSTORAGE = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val sPermissions_READ_WRITE_EXTERNALSTORAGE = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

        val sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.CAMERA
        )

        val sPermissions_CALL_PHONE = arrayOf(Manifest.permission.CALL_PHONE)

        /**
         * Codes 1 to 4 are distinct so the activity can match each result to its prompt.
         */
        const val APPLY_LOCATION_PERMISSIONS_CODE = 1
        const val  APPLY_READ_WIRITE_STORAGE = 2
        const val CAMERA_READ_WRITE_STORAGE = 3
        const val CALL_PHONE = 4

        /**
         * Checks through the application context, while hasPermission uses the given context's
         * checkCallingOrSelfPermission.
         */
        fun checkSelfPermission(ctx: Context, permission: String?): Boolean {
            // A null permission throws.
            return ContextCompat.checkSelfPermission(ctx.applicationContext, permission!!) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * 是否有所有权限
         * @param context context
         * @param permissions permissions
         * @return true or false
         */
        fun hasPermission(context: Context, permissions: Array<String>): Boolean {
            // True only when no entry is denied, so an empty array gives true.
            return permissions.none {
                context.checkCallingOrSelfPermission(it) != PackageManager.PERMISSION_GRANTED
            }
        }

        fun hasPermission(context: Context, permissions: String): Boolean {
            return context.checkCallingOrSelfPermission(permissions) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * The result arrives in the activity's onRequestPermissionsResult with this code; a null
         * activity throws at the non-null assertion.
         */
        fun requestPermissions(activity: Activity?, permissions: Array<String>, code: Int) {
            ActivityCompat.requestPermissions(activity!!, permissions, code)
        }
    }
}
