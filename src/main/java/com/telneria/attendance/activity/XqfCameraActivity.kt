/*
 * Runs a photo clock-in in three steps and sets no layout of its own. onCreate launches the system
 * camera. onActivityResult saves the returned bitmap as a JPEG in the cache and hands it to
 * UpLoaderPresenter. uploaderFileSucc then sends the clock-in through AppSignModel with the
 * uploaded URL. Every failure path ends in cancel; success posts AppSignSuccess, sets the result
 * and finishes.
 */
package com.telneria.attendance.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.telneria.attendance.bean.AppSignData
import com.telneria.attendance.bean.AppSignSuccess
import com.telneria.attendance.bean.Daka
import com.telneria.attendance.event.CameraEvent
import com.telneria.attendance.model.AppSignModel
import com.telneria.attendance.mvp.contract.IUpLoaderContract
import com.telneria.attendance.mvp.presenter.UpLoaderPresenter
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.commonHrm.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The photo clock-in: the device's camera app takes the photo, UpLoaderPresenter compresses and
 * uploads it, and the clock-in is sent with its address. The clock-in screen hears of it through an
 * AppSignSuccess event, the caller through result RESULT_SIGNED (signTime, signContent, signState).
 * Leaving without a photo, or a failed upload or clock-in, posts a cancelled CameraEvent.
 */
class XqfCameraActivity : AppCompatActivity(), IUpLoaderContract.IView {

    companion object {
        const val APP_SIGN_DATA = "appSignData"
        /**
         * ActivityLauncher uses this as its request code too, so one value marks both the launch
         * and a successful clock-in.
         */
        const val RESULT_SIGNED = 1001
        private const val TAKE_PHOTO = 1
    }

    private lateinit var data: AppSignData
    private val uploader by lazy { UpLoaderPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The clock-in data must be in the intent under APP_SIGN_DATA, and the cast has no
        // fallback.
        data = intent.getSerializableExtra(APP_SIGN_DATA) as AppSignData
        // The camera is launched only on a fresh start. After a recreation the earlier launch's
        // result is still awaited, and launching again would open a second camera.
        if (savedInstanceState == null) {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode != TAKE_PHOTO) return
        // With no output URI given, the camera returns only a small bitmap in the "data" extra. A
        // cancelled capture or a missing bitmap goes to cancel with no message, so no toast
        // appears.
        val photo = intent?.extras?.get("data") as? Bitmap
        if (resultCode != Activity.RESULT_OK || photo == null) {
            cancel(null)
            return
        }
        // The file is named by the millisecond clock, e.g. daka_1000.jpg at 1000, and written at
        // JPEG quality 90 before the upload reads it by path.
        val file = File(cacheDir, "daka_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        uploader.uploaderFile(this, file.absolutePath, ApplicationCache.getUserCenterInfo()?.userCode)
    }

    override fun uploaderFileSucc(photoUrl: String) {
        // Every field comes from the passed clock-in data except the photo, which is the URL just
        // uploaded.
        AppSignModel().appSign(data.isSignScope, data.signLongitude, data.signLatitude, data.signAddress,
            data.deviceCode, data.deviceType, data.signIp, photoUrl, data.assessmentRecordCode,
            object : RxCallBack<Daka>() {
                override fun onSucessed(daka: Daka?) {
                    // An answer without data is handled as a failure, so the result is set only
                    // for a clock-in the server returned.
                    val signed = daka?.data
                    if (signed == null) {
                        cancel("打卡失败")
                        return
                    }
                    EventBus.getDefault().post(AppSignSuccess().apply { this.data = signed })
                    // signTime is the returned millis as HH:mm in the device's zone, so 8:05 in
                    // the morning gives 08:05. signState is signStatus as an int, where a null or
                    // non-numeric status such as "x" gives 0.
                    setResult(RESULT_SIGNED, Intent()
                        .putExtra("signTime", SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(signed.signTime)))
                        .putExtra("signContent", data.signAddress)
                        .putExtra("signState", signed.signStatus?.toIntOrNull() ?: 0))
                    finish()
                }

                override fun onFailed(throwable: ResultExceptionUtils.ResponseThrowable?) {
                    cancel(throwable?.message ?: "打卡失败")
                }
            })
    }

    override fun uploaderFileFail(errorMsg: String?) {
        cancel(errorMsg ?: "照片上传失败")
    }

    /**
     * This is the shared end of every failure path: a toast only when there is a message, then
     * CameraEvent(true) and finish. Listeners thus learn that the photo clock-in ended without
     * success.
     */
    private fun cancel(message: String?) {
        message?.let { ToastUtils.showCenterToast(it) }
        EventBus.getDefault().post(CameraEvent(true))
        finish()
    }
}
