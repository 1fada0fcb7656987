/*
 * An activity that shows a full-screen camera preview once camera permission is granted, then
 * photographs a document and sends it for upload. Each tap on the shutter writes the photo to one
 * fixed cache file. The photo is then cropped to the on-screen framing view, turned into bytes and
 * handed to the view model. The view model's upload response opens a result screen with either the
 * parsed name and ID number or a failure message, then closes this screen. A single-thread
 * executor takes the capture callbacks and lives until onDestroy.
 */
package com.telneria.xfh.ui.h5

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import androidx2.camera.core2.ImageCapture2
import androidx2.camera.core2.ImageCaptureException2
import androidx2.camera.view2.CameraView2

import com.telneria.xfh.R
import com.telneria.xfh.base.XfhBaseActivity
import com.telneria.xfh.ui.mine.data.MineData
import com.telneria.xfh.utils.ImageUtil
import com.telneria.xfh.utils.ToastUtils
import com.telneria.xfh.utils.UserUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.util.concurrent.Executors

import me.jessyan.autosize.internal.CancelAdapt

class ScanProveFileActivity : XfhBaseActivity<ViewDataBinding,InVoiceViewMode>(),
    CancelAdapt {

    val info: MineData by lazy {
        UserUtils.getMineInfoEntity(mContext)
    }

    companion object {
        @JvmStatic
        fun start(context: FragmentActivity) {
            // The activity is started only when the permission is granted; a denial emits false
            // and nothing happens.
            RxPermissions(context).request(Manifest.permission.CAMERA).subscribe {
                if (it)
                    context.startActivity(Intent(context, ScanProveFileActivity::class.java))
            }
        }

        const val BASE_EXTRA = "BASE64"
    }

    /**
     * Every capture reuses this one path, so the click handler deletes any earlier photo before
     * the new one is written.
     */
    val file by lazy {
        File(cacheDir.path, "xfh_tmp_take_invoice.jpg")
    }

    /**
     * Having one thread means capture callbacks given to this executor run one at a time, in
     * order.
     */
    private val captureExecutor by lazy {
        Executors.newSingleThreadExecutor()
    }
    override fun initVariableId(): Int {
        return 0
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        // Any orientation other than landscape, including undefined, gets the portrait layout.
        return if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) R.layout.xfh_activity_scan_house_file_land else R.layout.xfh_activity_scan_house_file_port
    }

    override fun getLayoutResource(): Int {
        // Android honours requestWindowFeature only before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        return super.getLayoutResource()
    }

    override fun initData() {
        hideTitleBar(true)
        findViewById<TextView>(R.id.tv_top_tip).text = "将文件置于此区域内，进行拍照"
        findViewById<CameraView2>(R.id.camera_view).apply {
            // 1 = back-facing lens
            setCameraLensFacing(1)
            setCaptureMode(CameraView2.CaptureMode.IMAGE)
            bindToLifecycle(this@ScanProveFileActivity)
        }
        // The icon shows the opposite of the torch state, so it shows flash_off while the torch is
        // lit.
        findViewById<ImageView>(R.id.iv_flash).setImageResource(if (findViewById<CameraView2>(R.id.camera_view).isTorchOn) R.mipmap.xfh_ic_flash_off else R.mipmap.xfh_ic_flash_on)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_take).setOnClickListener {
            if (file.exists())
                file.delete()
            // The dialog stays up until onError dismisses it or the upload response finishes the
            // activity.
            viewModel.showDialog()
            findViewById<CameraView2>(R.id.camera_view).takePicture(
                ImageCapture2.OutputFileOptions.Builder(file).build(),
                captureExecutor,
                object : ImageCapture2.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture2.OutputFileResults) {
                        // Crop the captured photo to the framed content area before uploading
                        val bitmap = ImageUtil.highQCompress(file.path)
                        // The crop gets the preview view's width and height together with the
                        // framing view's x, y, width and height, all in view pixels. For a
                        // 1080×1920 preview with the frame at (60, 400) and sized 960×600, the
                        // arguments are 1080, 1920, 60, 400, 960, 600.
                        val source = ImageUtil.cropBitmap(bitmap,
                            findViewById<CameraView2>(R.id.camera_view).width,
                            findViewById<CameraView2>(R.id.camera_view).height,
                            findViewById<View>(R.id.v_content_layout).x.toInt(),
                            findViewById<View>(R.id.v_content_layout).y.toInt(),
                            findViewById<View>(R.id.v_content_layout).width,
                            findViewById<View>(R.id.v_content_layout).height
                        )
                        // The full bitmap is freed once the crop exists, and the cropped one is
                        // freed once its bytes are made.
                        bitmap.recycle()
                        val result = ImageUtil.bitmapToByte(source, 550)
                        source.recycle()
                        viewModel.upload(result)
                    }

                    override fun onError(exception: ImageCaptureException2) {
                        // The toast and dialog are posted to the UI thread, and dismissing the
                        // dialog lets the user tap again.
                        runOnUiThread(Runnable {
                            ToastUtils.showShort(exception.message)
                            viewModel.dismissDialog()
                        })
                    }

                })
        }

        findViewById<ImageView>(R.id.iv_flash).setOnClickListener {
            // Each tap flips the torch and swaps the icon so that it keeps showing the opposite
            // state.
            if (findViewById<CameraView2>(R.id.camera_view).isTorchOn) {
                findViewById<CameraView2>(R.id.camera_view).enableTorch(false)
                findViewById<ImageView>(R.id.iv_flash).setImageResource(R.mipmap.xfh_ic_flash_on)
            } else {
                findViewById<CameraView2>(R.id.camera_view).enableTorch(true)
                findViewById<ImageView>(R.id.iv_flash).setImageResource(R.mipmap.xfh_ic_flash_off)
            }

        }
        findViewById<ImageView>(R.id.iv_back2).setOnClickListener {
            onBackPressed()
        }
        viewModel.uploadRespone.observe(this, { instruct ->
            if (instruct.code == "1") {
                val bean = instruct.getData(HouseInstruct::class.java)
                FileScanResultActivity.start(this, true, "姓名：${bean.name}\n身份证号码：${bean.idNumber}")
            } else {
                FileScanResultActivity.start(this, false, instruct.data as? String)
            }
            // Both outcomes close this screen, so each visit uploads at most one result.
            finish()

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown stops new tasks from being accepted, while a callback already queued still
        // runs.
        captureExecutor.shutdown()
    }

}
