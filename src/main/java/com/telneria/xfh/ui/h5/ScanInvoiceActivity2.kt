/*
 * Shows a full-screen landscape preview from the back camera and saves a still photo into one
 * fixed cache file. The file path is then passed to InvoiceInfoActivity together with the preview
 * view's size and the position and size of v_content_layout. start asks for camera permission
 * before launching the page. getLayoutResource sets up the window before the layout is applied.
 * initData waits for the camera provider, binds preview and capture to this activity's lifecycle
 * and wires the flash and shutter buttons. Capture callbacks run on cameraExecutor, so UI work is
 * posted back with runOnUiThread, and onDestroy shuts that executor down.
 */
package com.telneria.xfh.ui.h5

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import androidx2.camera.core2.Camera2
import androidx2.camera.core2.CameraSelector2
import androidx2.camera.core2.ImageCapture2
import androidx2.camera.core2.ImageCaptureException2
import androidx2.camera.core2.Preview2
import androidx2.camera.lifecycle2.ProcessCameraProvider2
import androidx2.camera.view2.PreviewView2

import com.telneria.xfh.R
import com.telneria.xfh.base.XfhBaseActivity
import com.telneria.xfh.utils.ToastUtils
import com.telneria.xfh.utils.UserUtils
import com.telneria.xfh.view.TipsDialog
import com.google.common.util.concurrent.ListenableFuture
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScanInvoiceActivity2 : XfhBaseActivity<ViewDataBinding, InVoiceViewMode>() {


    companion object {
        /**
         * 申请相机权限，授权后打开拍照页面
         * @param context
         */
        @SuppressLint("CheckResult")
        @JvmStatic
        fun start(context: FragmentActivity) {
            // The activity is launched only when the permission is granted; a denial does nothing
            // and shows no message.
            val permissions: RxPermissions = RxPermissions(context)
            permissions.request(Manifest.permission.CAMERA).subscribe { granted ->
                if (granted) {
                    context.startActivity(
                        Intent(
                            context,
                            ScanInvoiceActivity2::class.java
                        )
                    )
                }
            }
        }
    }

    /**
     * Every capture reuses this single path, so each shot replaces the previous one.
     */
    val file: File by lazy {
        File(cacheDir.path, "xfh_tmp_take_invoice.jpg")
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.xfh_activity_scan_invoice2
    }

    override fun initListener() {
        // 返回
        findViewById<ImageView>(R.id.iv_back2).setOnClickListener { onBackPressed() }
    }

    override fun getLayoutResource(): Int {
        // requestWindowFeature throws if content has already been added, so this must run before
        // the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The check skips reassigning requestedOrientation when it is already landscape, since
        // changing the requested orientation can recreate the activity.
        if ((requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        return super.getLayoutResource()
    }

    override fun initData() {
        hideTitleBar(true)
        val cameraProviderFuture: ListenableFuture<ProcessCameraProvider2> =
            ProcessCameraProvider2.getInstance(this)
        // The listener runs on the main executor, so get() returns the completed provider and
        // views can be touched directly.
        cameraProviderFuture.addListener(Runnable {
            val cameraProvider: ProcessCameraProvider2 = cameraProviderFuture.get()
            val cameraSelector: CameraSelector2 =
                CameraSelector2.Builder().requireLensFacing(
                    CameraSelector2.LENS_FACING_BACK
                ).build()
            // Capture and preview use the same aspectRatio() result, so both streams target the
            // same ratio.
            val imageCapture: ImageCapture2 = ImageCapture2.Builder()
                .setTargetAspectRatio(aspectRatio())
                .setCaptureMode(ImageCapture2.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()
            // The crop ratio is the preview view's pixel size; a 2340x1080 view gives 2340:1080.
            // Saved images therefore take the proportions of what the view shows.
            imageCapture.setCropAspectRatio(
                Rational(
                    findViewById<PreviewView2>(R.id.preview_view).width,
                    findViewById<PreviewView2>(R.id.preview_view).height
                )
            )
            val preview: Preview2 = Preview2.Builder()
                .setTargetAspectRatio(aspectRatio())
                .build()
            // This clears any use cases already bound to the provider so only this preview and
            // capture stay bound. The returned Camera is kept for torch control.
            cameraProvider.unbindAll()
            val camera: Camera2 =
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture
                )

            // Frames start reaching PreviewView2 once its surface provider is attached to the
            // bound preview.
            preview.setSurfaceProvider(findViewById<PreviewView2>(R.id.preview_view).getSurfaceProvider())
            // 闪光灯（torch 状态 1 表示开启）
            findViewById<ImageView>(R.id.iv_flash).setOnClickListener {
                // A null state (not yet known) also counts as off, so the first tap turns the
                // torch on. The icon shows the opposite action: flash_off while the torch is lit.
                if (camera.cameraInfo.torchState.value != 1) {
                    camera.cameraControl.enableTorch(true)
                    findViewById<ImageView>(R.id.iv_flash).setImageResource(R.mipmap.xfh_ic_flash_off)
                } else {
                    camera.cameraControl.enableTorch(false)
                    findViewById<ImageView>(R.id.iv_flash).setImageResource(R.mipmap.xfh_ic_flash_on)
                }
            }

            // The icon is set once from the torch state at bind time, before any tap.
            findViewById<ImageView>(R.id.iv_flash).setImageResource(
                if (camera.cameraInfo.torchState.value == 1) R.mipmap.xfh_ic_flash_off else R.mipmap.xfh_ic_flash_on
            )
            // 点击拍照
            findViewById<TextView>(R.id.tv_take).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // This removes the earlier capture before a new one is written to the same
                    // path.
                    if (file.exists()) {
                        file.delete()
                    }
                    // The loading dialog stays up until one of the two callbacks dismisses it.
                    viewModel.showDialog()
                    val outputFileOptions: ImageCapture2.OutputFileOptions =
                        ImageCapture2.OutputFileOptions.Builder(file)
                            .build()
                    // Both callbacks below run on cameraExecutor, not the main thread.
                    imageCapture.takePicture(
                        outputFileOptions, cameraExecutor,
                        object : ImageCapture2.OnImageSavedCallback {
                            // On error the page stays open, so the user can shoot again.
                            override fun onError(exception: ImageCaptureException2) {
                                runOnUiThread {
                                    ToastUtils.showShort(exception.message)
                                    viewModel.dismissDialog()
                                }
                            }

                            override fun onImageSaved(outputFileResults: ImageCapture2.OutputFileResults) {
                                // The arguments are the file path, the preview view's width and
                                // height, then v_content_layout's x, y, width and height in
                                // pixels, in that order.
                                InvoiceInfoActivity.start(
                                    this@ScanInvoiceActivity2,
                                    file.path,
                                    findViewById<PreviewView2>(R.id.preview_view).width,
                                    findViewById<PreviewView2>(R.id.preview_view).height,
                                    findViewById<View>(R.id.v_content_layout).x.toInt(),
                                    findViewById<View>(R.id.v_content_layout).y.toInt(),
                                    findViewById<View>(R.id.v_content_layout).width,
                                    findViewById<View>(R.id.v_content_layout).height,
                                )
                                // The dialog is dismissed and this page closed only after the next
                                // screen has been started.
                                runOnUiThread {
                                    viewModel.dismissDialog()
                                    finish()
                                }
                            }
                        })

                }
            })
        }, ContextCompat.getMainExecutor(this))

        // A missing entity makes both values null, so a null entity and a blank name or ID number
        // all lead to the dialog.
        val entity = UserUtils.getMineInfoEntity(mContext)
        val memberName = entity?.name
        val memberIdNum = entity?.idNum

        if (memberName.isNullOrBlank() || memberIdNum.isNullOrBlank()) {
            // The dialog cannot be cancelled and has no negative button, so confirming closes the
            // page. Camera setup above still proceeds while it is shown.
            val dialog = TipsDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle("账号资料缺失")
                .setMessage("请联系客服补全账号姓名、身份证信息")
                .setNegativeButton(null, null)
                .setPositiveButton("确定") { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                .create()

            dialog.show()
        }

        // post runs after the view has been laid out, so the logged sizes are the measured ones
        // that the capture later passes on.
        findViewById<View>(R.id.v_content_layout).post {
            Log.d(
                "图片信息",
                "图片宽${0},高${0}\n,预览宽${findViewById<PreviewView2>(R.id.preview_view).width},高${findViewById<PreviewView2>(
                    R.id.preview_view
                ).height}\n,选择框X${findViewById<View>(R.id.v_content_layout).x.toInt()},Y${
                    findViewById<View>(R.id.v_content_layout).y.toInt()
                }\n,选择框宽${findViewById<View>(R.id.v_content_layout).width},高${
                    findViewById<View>(R.id.v_content_layout).height
                }"
            )
        }
    }

    /**
     * A single thread means capture callbacks are handled one at a time in order.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun initVariableId(): Int {
        return 0
    }

    /**
     * 根据屏幕宽高比选择 4:3（0）或 16:9（1）
     */
    fun aspectRatio(): Int {
        // getRealMetrics reports the full physical display, including system bars. For 2340x1080
        // the ratio is 2.167. Its distance to 4:3 is 0.833 and to 16:9 is 0.389, so it returns 1.
        // For 1024x768 the ratio is exactly 1.333, so it returns 0. Ties go to 4:3 because of <=.
        val metrics: DisplayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val previewRatio = Math.max(width, height).toDouble() / Math.min(
            width,
            height
        )
        if (Math.abs(previewRatio - 4.0 / 3) <= Math.abs(previewRatio - 16.0 / 9)) {
            return 0
        }
        return 1
    }

    override fun onSubClick(view: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown accepts no new tasks but lets an already queued save callback finish.
        cameraExecutor.shutdown()
    }

}
