/*
 * Records a front-camera video with CameraView and returns its file path as an activity result. A
 * throttled tap on tv_video toggles recording: starting clears the cached clip, selects the button
 * and starts a per-second timer that updates tv_time and stops recording on its eleventh tick.
 * When CameraX reports the file saved, the activity returns RESULT_OK with the path under
 * DATA_PATH and finishes; on error it resets the timer and button. The companion's start opens
 * either this screen or, below Lollipop, the system capture intent, and getPath reads the path in
 * either case.
 */
package com.telneria.xqy.open

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.CameraSelector
import androidx.camera.core.VideoCapture
import androidx.camera.view.CameraView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.telneria.signsdk.R
import com.telneria.xqy.base.BaseActivity
import com.telneria.xqy.util.ResultHelper
import com.telneria.xqy.util.StatusBarUtil
import com.telneria.xqy.util.StatusBarView
import com.telneria.xqy.util.ToastUtils
import com.telneria.xqy.util.imageSelector
import com.telneria.xqy.util.shape
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.xqy_open_activity_read_code_camera2.*
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

class OpenReadCodeCamera2Activity : BaseActivity<Nothing>() {

    /**
     * One fixed cache file is reused by every recording; start and getPath build the same name for
     * the pre-Lollipop capture intent.
     */
    private val videoFile by lazy {
        File(cacheDir.path, "xqy_tmp_auth_video.mp4")
    }
    /**
     * Holds the running timer subscription; it is disposed when recording stops or fails, before a
     * new timer starts, and in onDestroy.
     */
    var disposable : Disposable?=null

    override fun getLayoutId() = R.layout.xqy_open_activity_read_code_camera2

    override fun createPresenter(): Nothing? = null

    override fun configToolBar(toolbar: Toolbar, title: TextView) {
        hideToolBarLayout(true)
    }

    override fun initCommonStatusBar(toolbar: Toolbar?, titleView: TextView?) {
        StatusBarView.setColor(this, true, Color.WHITE, 0, Color.parseColor("#1A000000"));
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent) {
        tv_time.shape().colorRes(android.R.color.black, 0.1F).radius(5F).setBackground()
        (iv_toolbar_back.layoutParams as ConstraintLayout.LayoutParams).topMargin = StatusBarUtil.getHandleStatusHeight(this)
        iv_toolbar_back.setOnClickListener { onBackPressed() }
        camera_view.setCameraLensFacing(CameraSelector.LENS_FACING_FRONT)
        camera_view.setCaptureMode(CameraView.CaptureMode.VIDEO)
        camera_view.bindToLifecycle(this)
        tv_video.imageSelector()
                .selectedRes(R.mipmap.xqy_open_take_red)
                .setSrcWithRipple()
        // throttleFirst ignores taps within one second of an accepted tap, so a double tap cannot
        // start and then at once stop recording.
        RxView.clicks(tv_video).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            if (camera_view.isRecording) {
                disposable?.dispose()
                camera_view.stopRecording()
            } else {
                // Clears a clip left by an earlier attempt before recording into the same path.
                if (videoFile.exists()) {
                    videoFile.delete()
                }
                tv_video.isSelected = true
                setCountDownTimer()
                camera_view.startRecording(videoFile, ContextCompat.getMainExecutor(this), object : VideoCapture.OnVideoSavedCallback {
                    // Reports videoFile's path rather than the callback's argument, so the result
                    // always names the fixed cache file.
                    override fun onVideoSaved(file: File) {
                        setResult(Activity.RESULT_OK, Intent().putExtra(DATA_PATH, videoFile.path))
                        finish()
                    }

                    // Resets the timer text and the button so a new tap can retry; the toast
                    // prefers the cause's message over CameraX's own.
                    override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                        disposable?.dispose()
                        tv_time.text = "00:00:00"
                        tv_video.isSelected = false
                        ToastUtils.showError(cause?.message?:message)
                    }
                })
            }
        }
    }

    /**
     * interval emits 0, 1, 2 and so on, a second apart on the main thread: values 0 to 9 show
     * 00:00:00 to 00:00:09, and value 10, about eleven seconds in, ends the timer and stops
     * recording.
     */
    fun setCountDownTimer(){
        disposable?.dispose()
        disposable = Flowable.interval(1,TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe { aLong ->
            if (aLong<10){
                tv_time.text = transfom(aLong)
            }else{
                disposable?.dispose()
                if (camera_view.isRecording){
                    camera_view.stopRecording()
                }

            }
        }
    }

    /**
     * Formats seconds as zero-padded hours:minutes:seconds; for 75, hour is 0, the remainder 75
     * gives minute 1 and second 15, so the result is 00:01:15.
     */
    fun transfom(time: Long): String {
        val hour = time / (60 * 60) //时
        val munis = time % (60 * 60)//秒(不足时)
        val minute = munis / 60 //分
        val second = munis % 60 //秒（不足分钟）
        var output = ""
        if (hour < 10) {
            output +=  "0${hour}"
        } else {
            output += "$hour"
        }
        output += ":"
        if (minute < 10) {
            output +=  "0${minute}"
        } else {
            output += "$minute"
        }
        output += ":"
        if (second < 10) {
            output +=  "0${second}"
        } else {
            output += "$second"
        }
        return output
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }
    companion object {

        const val DATA_PATH = "DATA_PATH"

        fun start(activity: FragmentActivity, result: (resultCode: Int, requestCode: Int, data: Intent?) -> Unit): Unit {
            // Lollipop and later record in this activity; older devices ask the system camera app
            // to write the same cache file, and EXTRA_VIDEO_QUALITY 1 requests high quality.
            var intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                Intent(activity, OpenReadCodeCamera2Activity::class.java)
            else
                Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                    try {
                        putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(activity.cacheDir.path, "xqy_tmp_auth_video.mp4")))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                }
            ResultHelper.start(activity, intent) { resultCode, requestCode, data ->
                result.invoke(resultCode, requestCode, data)
            }
        }

        /**
         * On Lollipop and later the path is the DATA_PATH extra set in onVideoSaved; otherwise it
         * is rebuilt from the fixed name the capture intent wrote to.
         */
        fun getPath(context: Context, data: Intent): String {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                data.getStringExtra(DATA_PATH)
            else
                File(context.cacheDir.path, "xqy_tmp_auth_video.mp4").path
        }

        private fun createMediaFile(context: Context): File {
            val cacheDir = context.cacheDir
            val authFile = File(cacheDir.path, "xqy_tmp_auth_video.mp4")
            if (authFile.exists()) {
                authFile.delete()
            }
            return File("${authFile}${File.separator}V${System.currentTimeMillis().toString().substring(7)}.mp4")
        }

        /**
         * Writes the bitmap as JPEG at quality 96 to picture_<millis>.jpg inside the filePath
         * directory and returns that path, or an empty string on IOException; the finally block
         * closes the stream even when compress or flush throws.
         */
        fun saveBitmapByPath(filePath: String, b: Bitmap): String {
            val cTime = System.currentTimeMillis();
            var saveImgPath = "$filePath${File.separator}picture_$cTime.jpg";
            try {
                val bos = BufferedOutputStream(FileOutputStream(saveImgPath));
                try {
                    b.compress(Bitmap.CompressFormat.JPEG, 96, bos);
                    bos.flush();
                } finally {
                    bos.close();
                }
            } catch (e: IOException) {
                e.printStackTrace();
                return "";
            }
            return saveImgPath;
        }
    }
}
