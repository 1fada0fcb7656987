/*
 * Shows a signature pad in one of two modes, chosen by signUrl. When signUrl is blank, the user
 * draws on a DrawView and gets undo, redo and confirm controls whose enabled states track the
 * pad's history. Otherwise the controls and hint are hidden and the existing image is loaded with
 * Glide. On confirm, the drawing is captured as a bitmap and written to a file. That File is
 * returned to the caller with RESULT_OK under the extra "DRAWVIEWDATA".
 */
package com.telneria.archives.confirm.signsure

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.attendance.R
import com.telneria.commonHrm.kt.base.activity.BaseVMActivity
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel
import com.telneria.commonHrm.utils.Base64Util
import com.telneria.commonHrm.utils.GlideUtil
import com.telneria.commonHrm.utils.ImageUtils
import com.byox.drawview.enums.DrawingCapture
import com.byox.drawview.views.DrawView
import java.io.File

class AttendanceSignSureActivity : BaseVMActivity(), DrawView.OnDrawViewListener, View.OnClickListener{

    /**
     * Set by the ARouter injector before super.onCreate; it becomes null when the launching intent
     * has no "signUrl" extra.
     */
    @JvmField
    var signUrl: String? = ""
    override fun getLayoutId() = R.layout.activity_attendance_sign_sure

    override fun onCreate(savedInstanceState: Bundle?) {
        // The route's signUrl, before the layout and title read it.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns the first title when signUrl is null or blank (drawing mode) and the second when
     * viewing an existing signature.
     */
    override fun setTitle(): String {
        return if (signUrl.isNullOrBlank()){
            "确认签名"
        }else{
            "签名"
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.bar_submit_text).text = "确认"
        val mDrawView = findViewById<DrawView>(R.id.full_draw_view)
        mDrawView.setOnDrawViewListener(this)

        findViewById<TextView>(R.id.bar_submit_text).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_forward_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_backward_btn).setOnClickListener(this)
        // Runs before any drawing, so both history buttons start disabled because the empty pad
        // can neither undo nor redo.
        setImage()

        findViewById<ImageView>(R.id.iv_forward_btn).visibility = if (signUrl.isNullOrBlank()){
            View.VISIBLE
        }else{
            View.GONE
        }

        findViewById<ImageView>(R.id.iv_backward_btn).visibility = if (signUrl.isNullOrBlank()){
            View.VISIBLE
        }else{
            View.GONE
        }

        findViewById<TextView>(R.id.bar_submit_text).visibility = if (signUrl.isNullOrBlank()){
            View.VISIBLE
        }else{
            View.GONE
        }

        findViewById<TextView>(R.id.tv_hint).visibility = if (signUrl.isNullOrBlank()){
            View.VISIBLE
        }else{
            View.GONE
        }

        // The image view is clickable only in viewing mode.
        findViewById<ImageView>(R.id.sign_img_view).isClickable = !signUrl.isNullOrBlank()

        // The check is isEmpty, not isNullOrBlank, so a whitespace-only URL is still handed to
        // Glide while the drawing controls stay visible.
        if (!TextUtils.isEmpty(signUrl)){
            GlideUtil.loadImage(mActivity,signUrl,findViewById(R.id.sign_img_view),0,0)
        }

    }

    /**
     * No view model is used; all state lives in the DrawView.
     */
    override fun getViewModel(): BaseViewModel? =null

    override fun onClick(v: View) {
        when(v.id){
            R.id.bar_submit_text -> {
                if (findViewById<DrawView>(R.id.full_draw_view) != null){
                    // createCapture returns an array whose first element is used as the Bitmap.
                    val drawViewCapture: Array<Any> =
                        findViewById<DrawView>(R.id.full_draw_view).createCapture(DrawingCapture.BITMAP)
                    // 拿到返回的图片，可以用它保存图片到本地或者分享
                    val bitmap = drawViewCapture[0] as Bitmap
                    val imgBase64 = Base64Util.bitmapToBase64PNG(bitmap)
                    // The bitmap goes through PNG Base64 and back before ImageUtils writes it,
                    // under a name made of the current millisecond count.
                    val mFile: File = ImageUtils.getFile(Base64Util.base64ToBitmap(imgBase64), "" + System.currentTimeMillis())

                    val intent = Intent()
                    // File is Serializable, so it travels through the putExtra(String,
                    // Serializable) overload.
                    intent.putExtra("DRAWVIEWDATA",mFile)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
            }
            R.id.iv_forward_btn ->{
                // The forward-arrow button undoes the last stroke.
                if (findViewById<DrawView>(R.id.full_draw_view).canUndo()) {
                    findViewById<DrawView>(R.id.full_draw_view).undo()
                }
                // Runs even when nothing was undone, so both buttons always reflect the pad's
                // current history.
                setImage()
            }
            R.id.iv_backward_btn ->{
                // The backward-arrow button redoes a stroke.
                if (findViewById<DrawView>(R.id.full_draw_view).canRedo()) {
                    findViewById<DrawView>(R.id.full_draw_view).redo()
                }

                setImage()
            }
        }
    }

    /**
     * 绘图视图正在绘图的回调。
     */
    override fun onStartDrawing() {
        // The hint is hidden at the first stroke and is not restored, even if every stroke is
        // undone.
        findViewById<TextView>(R.id.tv_hint).visibility = View.GONE
        setImage()
    }

    /**
     * 绘图视图绘图结束的回调。
     */
    override fun onEndDrawing() {
        setImage()
    }

    /**
     * 绘图视图的所有路径绘制结束时的回调
     */
    override fun onAllMovesPainted() {

    }

    /**
     * Text input is not used, so this callback does nothing.
     */
    override fun onRequestText() {
    }

    /**
     * 清除绘图时的回调。
     */
    override fun onClearDrawing() {

    }

    /**
     * 设置启用后退按钮和启用前进按钮
     */
    private fun setImage() {
        setRedoImage()

        setUndoImage()
    }

    /**
     * 设置启用前进按钮
     */
    private fun setUndoImage() {
        // Enables the forward button only while undo is possible, matching its undo action in
        // onClick.
        findViewById<ImageView>(R.id.iv_forward_btn).setEnabled(findViewById<DrawView>(R.id.full_draw_view).canUndo())
    }

    /**
     * 设置启用后退按钮
     */
    private fun setRedoImage() {
        findViewById<ImageView>(R.id.iv_backward_btn).setEnabled(findViewById<DrawView>(R.id.full_draw_view).canRedo())
    }
}
