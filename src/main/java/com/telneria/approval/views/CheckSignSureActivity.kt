/*
 * Lets the user draw a signature, with undo and redo buttons and a confirm action. initView binds
 * the views, registers the activity as both draw and click listener, and uses signUrl to pick a
 * mode: blank shows the editing controls and hint, non-blank hides them and makes the image view
 * clickable. Every stroke start, stroke end, undo and redo calls setImage, so the buttons' enabled
 * state follows the DrawView history. Confirming captures the drawing as a bitmap, saves it to a
 * file and posts the path through EventBus before finishing.
 */
package com.telneria.approval.views

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.telneria.approval.R
import com.telneria.approval.cache.Update_list_Event
import com.telneria.commonHrm.utils.Base64Util
import com.telneria.commonHrm.utils.ImageUtils
import com.telneria.commonHrm.kt.base.activity.BaseVMActivity
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel
import com.byox.drawview.enums.DrawingCapture
import com.byox.drawview.views.DrawView
import org.greenrobot.eventbus.EventBus

class CheckSignSureActivity : BaseVMActivity(),DrawView.OnDrawViewListener, View.OnClickListener {
    /**
     * Blank by default, which selects the editing mode; initView reads it once, so changing it
     * afterwards does not update visibility.
     */
    var signUrl = ""
    private lateinit var bar_submit_text:TextView
    private lateinit var full_draw_view:DrawView
    private lateinit var iv_forward_btn:ImageView
    private lateinit var iv_backward_btn:ImageView
    private lateinit var sign_img_view:ImageView
    private lateinit var tv_hint:TextView
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_attendance_sign_sure
    }

    override fun setTitle(): String {
        return if(signUrl.isNullOrBlank()) "确认签名" else "签名"
    }

    private fun findViewById() {
        bar_submit_text = findViewById(R.id.bar_submit_text)
        full_draw_view = findViewById<DrawView>(R.id.full_draw_view)
        iv_forward_btn = findViewById(R.id.iv_forward_btn)
        iv_backward_btn = findViewById(R.id.iv_backward_btn)
        sign_img_view = findViewById<ImageView>(R.id.sign_img_view)
        tv_hint = findViewById<TextView>(R.id.tv_hint)
    }

    override fun initView() {

        // Must run first, because the listeners and setImage below use these lateinit fields and
        // would otherwise throw UninitializedPropertyAccessException.
        findViewById()

        bar_submit_text.text = "确认"

        full_draw_view.setOnDrawViewListener(this)

        bar_submit_text.setOnClickListener(this)
        iv_forward_btn.setOnClickListener(this)
        iv_backward_btn.setOnClickListener(this)

        setImage()

        iv_forward_btn.isVisible = signUrl.isNullOrBlank()
        iv_backward_btn.isVisible = signUrl.isNullOrBlank()

        bar_submit_text.isVisible = signUrl.isNullOrBlank()
        tv_hint.isVisible =  signUrl.isNullOrBlank()

        // The image view is clickable only in the non-editing mode, the reverse of the controls
        // above.
        sign_img_view.isClickable = !signUrl.isNullOrBlank()

        if (!TextUtils.isEmpty(signUrl)) {
        }
    }

    override fun onRequestText() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bar_submit_text -> {
                // The capture comes back as an array; its first element is cast to Bitmap, and the
                // cast throws ClassCastException if it is anything else.
                val os = full_draw_view.createCapture(DrawingCapture.BITMAP)
                val o = os[0] as Bitmap
                // Encodes the capture as base64 PNG and decodes it back, so the bitmap that gets
                // saved has passed through PNG encoding.
                val base64ToBitmap = Base64Util.base64ToBitmap(Base64Util.bitmapToBase64PNG(o))
                // The file name is the current time in milliseconds, and the "" + prefix makes a
                // String of whatever getFile returns.
                val path = "" + ImageUtils.getFile(base64ToBitmap, "" + System.currentTimeMillis())
                val intent = Intent()
                // Posts the saved file's path with the event, so the agree screen uploads it and
                // submits, then closes the screen.
                EventBus.getDefault().post(Update_list_Event(getString(R.string.SendComplate), path))
                finish()
            }
            // This button performs undo. setImage runs even when nothing was undone, refreshing
            // both buttons, since an undo can make redo available.
            R.id.iv_forward_btn -> {
                if (full_draw_view.canUndo()) { // Undo
                    full_draw_view.undo()
                }
                setImage()
            }
            // This button performs redo, mirroring the undo branch above.
            R.id.iv_backward_btn -> {
                if (full_draw_view.canRedo()) { // Redo
                    full_draw_view.redo()
                }
                setImage()
            }
        }
    }



    override fun onStartDrawing() {
        // The hint is hidden at the first stroke and nothing here shows it again, even after undo
        // empties the canvas.
        tv_hint.visibility = View.GONE
        setImage()
    }

    override fun onEndDrawing() {
        setImage()
    }

    /**
     * Keeps each button enabled only while the DrawView reports that its action is possible.
     */
    private fun setImage() {
        setRedoImage()
        setUndoImage()
    }

    private fun setUndoImage() {
        iv_forward_btn.isEnabled = full_draw_view.canUndo()
    }

    private fun setRedoImage() {
        iv_backward_btn.isEnabled = full_draw_view.canRedo()
    }

    override fun onClearDrawing() {

    }

    override fun onAllMovesPainted() {

    }
}
