/*
 * Runs a clock-in screen. The user photographs themself, the current name, address and time are
 * stamped onto the photo, the JPEG is saved and uploaded, and then a sign record is submitted.
 * Control flows from initEventListener to initPermission and init, which start location and show
 * the camera preview. takePhoto captures one frame, and submit builds the watermarked file and
 * starts the upload. The UploadService callbacks call submitData, which picks a presenter request
 * by mPunchType. The presenter callbacks then leave the screen or reset it. isTakePhoto and
 * isSavePhoto guard against repeated taps, and mCurrentLocation must hold a non-blank address
 * before a photo can be taken or submitted.
 */
package com.telneria.xxf.mainFunctionModule.clock.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import com.amap.api.location.AMapLocation
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.log.LogUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.UUIDUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnCancelListener
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainFunctionModule.clock.camera.CameraUtils
import com.telneria.xxf.mainFunctionModule.clock.presenter.ClockPresenter
import com.telneria.xxf.mainTab.location.BaseLocationFragment
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleEvent
import com.telneria.xxf.utils.CRMBitmapUtils
import com.telneria.xxf.utils.CRMFileUtils
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.utils.permissions.OnPermissionCallback
import com.telneria.xxf.utils.permissions.Permission
import com.telneria.xxf.utils.permissions.XXPermissions
import com.platform.h5.pulgin.bus.RxBus
import com.wildma.idcardcamera.utils.ImageUtils

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.crm_fragment_punch_the_clock.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the upload listener so UploadService reports start, success and error for the file
 * queued in setUploadService back to this fragment.
 */
class PunchTheClockFragment : BaseLocationFragment(), UploadService.OssServiceResponseListener {

    /**
     * 拍摄的照片
     */
    internal var mTakePhotoBitmap: Bitmap? = null

    /**
     * Registered in initPresenter. Its results come back through onDataSuccessed, onBusinessFailed
     * and onRequestFailed, keyed by the request tag.
     */
    private var mClockPresenter: ClockPresenter = ClockPresenter()

    /**
     * Holds the latest location passed to onLocationObtainSuccessed, even a null one or one with a
     * blank address. submitData reads it only after the upload finishes, so it must not change
     * while a submit is in progress.
     */
    private var mCurrentLocation: AMapLocation? = null

    private var reacquirePositioningAnimation: Animation? = null

    /**
     * Builds the sign time for schedule punches as year-month-day hour:minute:second. No locale is
     * given, so it uses the device default.
     */
    private var mDateFullFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * True from a successful capture start until remake or init, so a second tap on the shutter is
     * ignored.
     */
    private var isTakePhoto = false
    /**
     * True from the start of submit until resetDataDismissLoadingDialog or init. While set, it
     * blocks another submit and a manual relocation.
     */
    private var isSavePhoto = false

    /**
     * 上报图像的唯一标识
     */
    private var mAwardId: String = UUIDUtils.uuid()

    /**
     * Defaults to HomePunchType and is replaced from the arguments in initView.
     */
    private var mPunchType = HomePunchType

    override fun initPresenter() {
        addPresenter(mClockPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_punch_the_clock
    }

    override fun isInitGestureDetector(): Boolean {
        return true
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments at all the type stays HomePunchType. A schedule punch needs the
        // two-argument newInstance.
        mPunchType = arguments?.getInt(PunchTypeKey) ?: HomePunchType
        tv_name.text = APPHelp.getInstance().userData.userName.toString()
        tv_name_show.text = APPHelp.getInstance().userData.userName.toString()
        // The rotation is played on the reacquire icon while a location request is running. A
        // linear interpolator keeps the spin at an even speed.
        reacquirePositioningAnimation =
                AnimationUtils.loadAnimation(context, R.anim.crm_anim_core_rotate)
        reacquirePositioningAnimation?.interpolator = LinearInterpolator()
    }

    override fun initEventListener() {
        super.initEventListener()
        // Camera and location only start once permissions are granted, so the request is made as
        // soon as the listeners are set up.
        initPermission()
        setClickListeners(R.id.iv_submit)
        setClickListeners(false, R.id.mCameraPreview, R.id.iv_flip, R.id.tv_cancel, R.id.ll_reacquire_positioning, R.id.iv_take_photo, R.id.tv_remake)
    }

    /**
     * Requests the PUNCH_THE_CLOCKS group. A partial grant, or a denial that can still be asked
     * again, repeats the request at once, so the prompt returns until everything is granted or the
     * user denies it permanently.
     */
    internal fun initPermission() {
        activity?.let {
            XXPermissions.with(it)
                    .permission(Permission.Group.PUNCH_THE_CLOCKS)
                    .request(object : OnPermissionCallback {

                        override fun onGranted(permissions: List<String?>, all: Boolean) {
                            if (all) {
                                init()
                            } else {
                                initPermission()
                            }
                        }

                        override fun onDenied(permissions: List<String?>, never: Boolean) {
                            // After a permanent denial a dialog is shown. Cancel closes this
                            // fragment, and the other button opens the system permission page for
                            // the denied permissions. onActivityResult re-checks permissions for
                            // request code 1025.
                            if (never) {
                                SimpleTwoButtonDialog.newInstance(activity)
                                        .setNoTitle()
                                        .setContentText(UIUtils.getString(R.string.crm_name_please_open_the_permission_of_camera_and_location_service))
                                        .setSureButText(UIUtils.getString(R.string.crm_name_go_to_the_settings))
                                        .setCancleButListener(object : OnBtnCancelListener {
                                            override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                                                dialog?.dismissDialog()
                                                pop()
                                            }
                                        })
                                        .setSureBtnListener(object : OnBtnConfirmListener {
                                            override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                                                dialog?.dismissDialog()
                                                XXPermissions.startPermissionActivity(activity, permissions)
                                            }
                                        })
                                        .showDialog()
                            } else {
                                initPermission()
                            }
                        }
                    })
        }
    }

    /**
     * Clears both guard flags so a new capture-and-submit session starts from scratch.
     */
    internal fun init() {
        isTakePhoto = false
        isSavePhoto = false
        startLocation()
        initCamera()
    }

    private fun initCamera() {
        // The preview view is made visible 500 ms later on the main thread. If the activity is
        // gone by then, nothing happens.
        Handler().postDelayed({
            activity?.runOnUiThread {
                mCameraPreview?.visibility = View.VISIBLE
            }
        }, 500)
    }

    /**
     * The upload is tagged with mAwardId. onUploadSuccess and onUploadError compare the returned
     * id against it before acting.
     */
    internal fun setUploadService(imagePath: String) {
        LogUtils.e(imagePath)
        UploadService.instance.uploadFile(mAwardId, imagePath, this)
    }

    /**
     * 拍照
     */
    private fun takePhoto() {
        // A frame has already been taken and not discarded by remake, so the tap is ignored.
        if (isTakePhoto) {
            return
        }
        // A photo is only allowed once an address is known. Otherwise the user gets a toast and
        // location is requested again.
        if (mCurrentLocation != null && !mCurrentLocation!!.address.isNullOrBlank()) {
            isTakePhoto = true
            mCameraPreview?.isEnabled = false
            val camera = CameraUtils.getCamera()
            // The one-shot callback delivers a single raw preview frame. The preview is then
            // stopped so the screen stays on the captured image.
            camera.setOneShotPreviewCallback { data, camera ->
                val parameters = camera.parameters
                val previewSize = parameters.previewSize
                camera.stopPreview()
                // The worker thread only reads the preview size. The button swap and the bitmap
                // conversion are posted back to the UI thread, which passes height before width
                // together with the camera position and display orientation.
                Thread(Runnable {
                    val w = previewSize.width
                    val h = previewSize.height
                    activity?.runOnUiThread {
                        // Hides capture and flip and shows submit and remake, so the only ways
                        // forward are submitting this frame or retaking it.
                        iv_take_photo.visibility = View.GONE
                        iv_flip.visibility = View.GONE
                        iv_submit.visibility = View.VISIBLE
                        tv_remake.visibility = View.VISIBLE
                        mTakePhotoBitmap = CRMBitmapUtils.punchTheClocksBitmap(mCameraPreview.cameraPosition, mCameraPreview.displayOrientation, data, h, w)
                    }
                }).start()
            }
        } else {
            ToastUtil.show(getString(R.string.crm_name_positioning_failed_getting_location))
            startLocation()
        }
    }

    /**
     * 提交
     */
    private fun submit() {
        // A save or upload is already running, so the tap is ignored.
        if (isSavePhoto) {
            return
        }

        if (mCurrentLocation != null && !mCurrentLocation!!.address.isNullOrBlank()) {
            // Location is fine but no bitmap exists, for example when conversion has not produced
            // one. The screen returns to live preview with a save-failed toast.
            if (mTakePhotoBitmap == null) {
                remake()
                ToastUtil.show(UIUtils.getString(R.string.crm_name_failed_to_save_please_try_again))
                return
            }
            // isSavePhoto is set before any background work, so taps during the save are rejected.
            showLoadingDialog()
            isSavePhoto = true
            // time_text and date_text are filled before the coroutine renders ll_photo_layout into
            // a bitmap for the watermark.
            time_text.text = CRMTimeUtils.getCurrentDateHHMM()
            date_text.text = CRMTimeUtils.getCurrentTime()
            // Compositing and file writing run on Dispatchers.Default. Every path back to the UI
            // switches to Dispatchers.Main.
            launch(Dispatchers.Default) {

                try {
                    // The layout snapshot is drawn onto the photo at offset 0,0, the top-left
                    // corner.
                    val bitmap = CRMBitmapUtils.createWaterMaskLeftTop(mTakePhotoBitmap, CRMBitmapUtils.viewToBitmap(requireView().findViewById<LinearLayout>(R.id.ll_photo_layout)), 0, 0)
                    // The path is the image cache directory, a separator, the current epoch
                    // milliseconds and ".jpg", for example <cacheDir>/123.jpg.
                    val imagePath = StringBuffer().append(CRMFileUtils.getImageCacheDir(context)).append(File.separator).append(System.currentTimeMillis()).append(".jpg").toString()
                    val save = ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.JPEG)
                    if (save) {
                        val intent = Intent()
                        intent.putExtra("image_path", imagePath)
                        // Result code 17 with the image_path extra is set on the host activity for
                        // whoever started it.
                        activity?.setResult(17, intent)
                        // setUploadService runs on the main thread.
                        withContext(Dispatchers.Main) {
                            setUploadService(imagePath)
                        }

                    } else {
                        // A failed save or any exception only re-enables submit and hides the
                        // dialog. No toast is shown, and the bitmap is kept for another try.
                        withContext(Dispatchers.Main) {
                            resetDataDismissLoadingDialog()
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        resetDataDismissLoadingDialog()
                    }
                }
            }
        } else {
            ToastUtil.show(getString(R.string.crm_name_positioning_failed_getting_location))
            startLocation()
        }

    }

    /**
     * Skipped once the fragment is destroyed, because the presenter results would update views
     * that no longer exist.
     */
    private fun submitData(appUrlPath: String) {
        if (mFragmentIsDestroy) return

        if (appUrlPath.isNullOrEmpty().not()) {
            // If mCurrentLocation is null, these become the text "null", since toString is called
            // on a nullable value.
            val address = mCurrentLocation?.address.toString()
            val latitudeStr = mCurrentLocation?.latitude.toString()
            val longitudeStr = mCurrentLocation?.longitude.toString()
            // Only HomePunchType and SchedulePunchType send a request. Any other value sends
            // nothing.
            when (mPunchType) {
                HomePunchType -> {
                    mClockPresenter.appFollowSignAddFollowSign(address, appUrlPath, latitudeStr, longitudeStr)
                }
                SchedulePunchType -> {
                    // A missing schedule id is sent as an empty string.
                    val scheduleId: String = arguments?.getString(ScheduleIdPunchKey) ?: ""
                    // The sign time is the moment of submitting, not the moment the photo was
                    // taken.
                    val signTime = mDateFullFormat.format(Date())
                    mClockPresenter.newSchedulePunch(scheduleId, address, appUrlPath, latitudeStr, longitudeStr, signTime)
                }
            }
        }
    }

    /**
     * 重拍
     */
    private fun remake() {
        // Undoes takePhoto. It re-enables and restarts the preview, restores the capture buttons,
        // drops the bitmap and clears both flags. submit also calls it when no bitmap exists.
        mCameraPreview?.isEnabled = true
        mCameraPreview?.addCallback()
        mCameraPreview?.startPreview()
        resetDataDismissLoadingDialog()
        iv_take_photo.visibility = View.VISIBLE
        iv_flip.visibility = View.VISIBLE
        iv_submit.visibility = View.GONE
        tv_remake.visibility = View.GONE
        mTakePhotoBitmap = null
        isTakePhoto = false
        mCameraPreview?.focus()
    }

    /**
     * Apart from init, this is the only place isSavePhoto is cleared. Every failure path ends here
     * so submit works again.
     */
    internal fun resetDataDismissLoadingDialog() {
        dismissLoadingDialog()
        isSavePhoto = false
    }

    override fun onClick(v: View, viewId: Int) {
        when (viewId) {
            R.id.mCameraPreview -> mCameraPreview?.focus()
            R.id.iv_flip -> {
                mCameraPreview?.flipPhoto()
            }
            R.id.tv_cancel -> {
                pop()
            }
            R.id.ll_reacquire_positioning -> {
                // Relocating during a save is blocked because submitData reads mCurrentLocation
                // after the upload completes.
                if (isSavePhoto) {
                    return
                }
                startLocation()
            }
            R.id.iv_take_photo -> {
                takePhoto()
            }
            R.id.iv_submit -> {
                submit()
            }
            R.id.tv_remake -> {
                remake()
            }
        }
    }

    /**
     * Starts the spinner and the "getting location" label before the base request. Both location
     * callbacks stop the spinner and restore the reacquire label.
     */
    override fun startLocation() {
        reacquirePositioningAnimation?.let {
            requireView().findViewById<ImageView>(R.id.reacquire_positioning_iv)
                    .startAnimation(it)
        }
        reacquire_positioning_text.text = UIUtils.getString(R.string.crm_name_getting_location)
        super.startLocation()
    }

    override fun onStart() {
        super.onStart()
        // The camera preview follows the fragment's start and stop so it is released while the
        // fragment is not visible.
        mCameraPreview?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mCameraPreview?.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Storage, camera and coarse location must all be granted to start. Otherwise permissions
        // are requested again.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(
                            context,
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) &&
                    XXPermissions.isGranted(
                            context,
                            "android.permission.READ_EXTERNAL_STORAGE"
                    ) && XXPermissions.isGranted(
                            context,
                            "android.permission.CAMERA"
                    ) && XXPermissions.isGranted(
                            context,
                            "android.permission.ACCESS_COARSE_LOCATION"
                    )
            ) {
                init()
            } else {
                initPermission()
            }
        }
    }

    override fun onDataSuccessed(requestTag: String?, data: Any?) {
        when (requestTag) {
            // A home punch shows a saved toast and replaces this screen with the clock-in record
            // list.
            CRMApiUrl.CRM_APP_FOLLOW_SIGN_ADD_FOLLOW_SIGN -> {
                showToast(getString(R.string.crm_name_the_clock_in_record_has_been_saved))
                startWithPop(PunchInRecordFragment.newInstance())
            }
            CRMApiUrl.CRM_SCHEDULE_SCHEDULESGIN -> {
                // A schedule punch posts MineScheduleEvent(104) on RxBus so listeners can refresh,
                // then closes this screen.
                RxBus.getDefault().post(MineScheduleEvent(104))
                pop()
            }
            else -> {
            }
        }
    }

    /**
     * A business failure on either sign request resets the flags so the same photo can be
     * submitted again.
     */
    override fun onBusinessFailed(requestTag: String?, errorCode: Int, errorMsg: String?) {
        super.onBusinessFailed(requestTag, errorCode, errorMsg)
        when (requestTag) {
            CRMApiUrl.CRM_APP_FOLLOW_SIGN_ADD_FOLLOW_SIGN,
            CRMApiUrl.CRM_SCHEDULE_SCHEDULESGIN-> {
                resetDataDismissLoadingDialog()
            }
        }
    }

    /**
     * A network-level failure on either sign request is handled the same way as a business
     * failure.
     */
    override fun onRequestFailed(id: String, e: CommonException?) {
        super.onRequestFailed(id, e)
        when (id) {
            CRMApiUrl.CRM_APP_FOLLOW_SIGN_ADD_FOLLOW_SIGN,
            CRMApiUrl.CRM_SCHEDULE_SCHEDULESGIN-> {
                resetDataDismissLoadingDialog()
            }
        }
    }

    override fun onStartUpload(awardId: String?) {
        // The loading dialog is shown again on upload start. It may already be showing from
        // submit.
        showLoadingDialog()
    }

    /**
     * The dialog is dismissed first, but isSavePhoto stays true while submitData's request is
     * pending. A mismatched id or an empty relative URL ends with a reset and a retry toast.
     */
    override fun onUploadSuccess(awardId: String?, url: String?, appRelativeUrl: String?) {
        if (mFragmentIsDestroy) return
        dismissLoadingDialog()
        if (awardId == mAwardId) {
            if (appRelativeUrl.isNullOrEmpty().not()) {
                submitData(appRelativeUrl.toString())
            } else {
                resetDataDismissLoadingDialog()
                showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))
            }
        } else {
            resetDataDismissLoadingDialog()
            showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))
        }
    }

    /**
     * An error for a different id only dismisses the dialog and leaves the flags unchanged.
     */
    override fun onUploadError(awardId: String?, e: CommonException?) {
        if (mFragmentIsDestroy) return
        dismissLoadingDialog()
        if (awardId == mAwardId) {
            resetDataDismissLoadingDialog()
            showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))
        }
    }

    override fun onLocationObtainSuccessed(aMapLocation: AMapLocation?) {
        super.onLocationObtainSuccessed(aMapLocation)
        // Stored even when null or blank, so takePhoto and submit keep refusing until a usable
        // address arrives.
        mCurrentLocation = aMapLocation
        if (aMapLocation != null && !aMapLocation.address.isNullOrBlank()) {
            tv_address.text = mCurrentLocation?.address.toString()
            tv_address_show.text = mCurrentLocation?.address.toString()
        } else {
            tv_address.text = UIUtils.getString(R.string.crm_name_getting_location)
            tv_address_show.text = UIUtils.getString(R.string.crm_name_getting_location)
        }
        requireView().findViewById<ImageView>(R.id.reacquire_positioning_iv)
                .clearAnimation()
        reacquire_positioning_text.text = UIUtils.getString(R.string.crm_name_reacquire_positioning)
    }

    override fun onLocationObtainError(aMapLocation: AMapLocation?) {
        super.onLocationObtainError(aMapLocation)
        // A failed request keeps the previous location. The placeholder text is shown only when no
        // usable address is stored.
        if (mCurrentLocation != null && !mCurrentLocation!!.address.isNullOrBlank()) {

        } else {
            tv_address.text = UIUtils.getString(R.string.crm_name_getting_location)
            tv_address_show.text = UIUtils.getString(R.string.crm_name_getting_location)
        }
        requireView().findViewById<ImageView>(R.id.reacquire_positioning_iv)
                .clearAnimation()
        reacquire_positioning_text.text = UIUtils.getString(R.string.crm_name_reacquire_positioning)
    }

    companion object {

        /**
         * mPunchType values read by submitData: 1 selects the follow-sign request and 2 selects
         * the schedule punch.
         */
        const val HomePunchType = 1
        const val SchedulePunchType = 2
        const val PunchTypeKey = "PunchTypeKey"
        const val ScheduleIdPunchKey = "ScheduleIdPunchKey"

        /**
         * Creates a fragment without a schedule id. Passing SchedulePunchType here would submit
         * with an empty schedule id.
         */
        fun newInstance(punchType: Int = HomePunchType): PunchTheClockFragment {
            val fragment = PunchTheClockFragment()
            val args = Bundle()
            args.putInt(PunchTypeKey,punchType)
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores both the punch type and the schedule id that submitData reads for a schedule
         * punch.
         */
        fun newInstance(punchType: Int,scheduleId:String): PunchTheClockFragment {
            val fragment = PunchTheClockFragment()
            val args = Bundle()
            args.putInt(PunchTypeKey,punchType)
            args.putString(ScheduleIdPunchKey,scheduleId)
            fragment.arguments = args
            return fragment
        }
    }
}
