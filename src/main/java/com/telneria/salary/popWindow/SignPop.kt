/*
 * Shows a full-screen popup where the user draws a signature to confirm a salary record, and
 * setViewModel must supply the host activity, view model and record id before confirming. Drawing
 * events and undo/redo taps keep the enabled state of the two step buttons in line with the
 * DrawView history. On confirm, the drawing is captured as a bitmap, saved to a file and uploaded.
 * The returned file address is then sent with the record id as a sign request, and a reply with
 * code 200 closes the popup and posts two refresh events.
 */
package com.telneria.salary.popWindow

import android.graphics.Bitmap
import android.graphics.Color
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.telneria.commonHrm.utils.Base64Util
import com.telneria.commonHrm.utils.GsonUtils
import com.telneria.commonHrm.utils.ImageUtils
import com.telneria.commonHrm.view.easypop.BasePopup
import com.telneria.salary.R
import com.telneria.salary.model.SignRequest
import com.telneria.salary.ui.SalaryDetailActivity
import com.telneria.salary.viewmodel.SalaryViewModel
import com.byox.drawview.enums.DrawingCapture
import com.byox.drawview.views.DrawView
import com.jeremyliao.liveeventbus.LiveEventBus

class SignPop : BasePopup<SignPop>(), DrawView.OnDrawViewListener, View.OnClickListener {
    val TAG = SignPop::class.java.simpleName
    private var name = ""
    private lateinit var iv_close: ImageView
    private lateinit var tv_hint: TextView
    private lateinit var drawview: DrawView
    private lateinit var iv_forward: ImageView
    private lateinit var iv_backward: ImageView
    private lateinit var tv_tip: TextView
    private lateinit var btn_confirm: Button
    private lateinit var model: SalaryViewModel
    private lateinit var id: String
    private lateinit var activity: SalaryDetailActivity

    fun setTitle(title: String): SignPop {
        this.name = title
        return self()
    }

    override fun initAttributes() {
        setContentView(R.layout.sign_pop)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT

        // 使用系统默认进出动画
        animationStyle = android.R.style.Animation_InputMethod

        // 外部是否可以点击
        setFocusAndOutsideEnable(true)

        // 是否要背景变暗
        isBackgroundDimEnable = true
        // 背景变暗的程度
        dimValue = 0.2f
        // 背景变暗的颜色
        dimColor = Color.BLACK
    }

    override fun initViews(view: View, popup: SignPop) {
        findViewById<View>(R.id.view_cover).setOnClickListener {
            dismiss()
        }
        iv_close = findViewById(R.id.iv_close)
        tv_hint = findViewById(R.id.tv_hint)
        drawview = findViewById(R.id.drawview)
        iv_forward = findViewById(R.id.iv_forward)
        iv_backward = findViewById(R.id.iv_backward)
        tv_tip = findViewById(R.id.tv_tip)
        btn_confirm = findViewById(R.id.btn_confirm)

        iv_close.setOnClickListener(this)
        // Routes the DrawView's drawing events to the listener methods below.
        drawview.setOnDrawViewListener(this)
        iv_forward.setOnClickListener(this)
        iv_backward.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
        // Sets both step buttons' enabled state from the fresh canvas.
        setImage()

//温馨提示：签收具有法律效应，请确认无误后进行确认。确认代表您已经确认本次收入单金额无误。
        tv_tip.text = Html.fromHtml("<font color='#2EC7B8'>温馨提示：</font><font color='#B8B8BA'>签收具有法律效应，请确认无误后进行确认。确认代表您已经确认本次收入单金额无误。</font>")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }
            // iv_forward is the undo control and iv_backward the redo control. setImage runs after
            // either tap, whether or not a step was taken, to refresh both buttons.
            R.id.iv_forward -> {
                //后退一步
                if (drawview.canUndo())
                    drawview.undo()
                setImage()
            }
            R.id.iv_backward -> {
                //前进一步
                if (drawview.canRedo())
                    drawview.redo()
                setImage()
            }
            R.id.btn_confirm -> {
                //确认上传
                uploadFile()
            }
        }
    }

    private fun uploadFile() {
        if (drawview != null) {
            Log.e(TAG, "@@...xqf.. 准备上传签名了---------------------- = ")
            val mBitmaps =
                drawview.createCapture(DrawingCapture.BITMAP)
            // For a BITMAP capture, the first array element is taken and cast to Bitmap.
            val bitmap = mBitmaps[0] as Bitmap

            // The bitmap goes through a PNG Base64 string and back before ImageUtils writes it to
            // a file. The file is named with the current time in milliseconds, so two captures
            // share a name only within the same millisecond.
            val f = Base64Util.base64ToBitmap(Base64Util.bitmapToBase64PNG(bitmap))
            val file = ImageUtils.getFile(
                f,
                System.currentTimeMillis().toString() + ""
            )

            // The progress dialog opened here is closed in the observer for every result,
            // including one without an address.
            activity.showProgressDialog()
            val data = model.uploadSignFile(file)
            // Each confirm tap makes a new LiveData and a new observer bound to the activity's
            // lifecycle, so results arrive only while the activity is active.
            data.observe(activity, Observer {
                Log.e(
                    TAG,
                    "@@...xqf.. 上传图片成功----------------------httpCode = ${it?.httpCode}"
                )
                Log.e(
                    TAG,
                    "@@...xqf.. 上传图片成功----------------------type = ${it?.type}"
                )
                Log.e(
                    TAG,
                    "@@...xqf.. 上传图片成功----------------------fileName = ${it?.fileName}"
                )
                Log.e(
                    TAG,
                    "@@...xqf.. 上传图片成功----------------------encodeFileName = ${it?.encodeFileName}"
                )
                Log.e(
                    TAG,
                    "@@...xqf.. 上传图片成功----------------------relativePath = ${it?.relativePath}"
                )
                Log.e(
                    TAG,
                    "@@...xqf.. 上传图片成功----------------------wholeFileAddr = ${it?.wholeFileAddr}"
                )
                activity.dissProgressDialog()
                // Only a non-null wholeFileAddr moves on to the sign request; otherwise the popup
                // stays open with no message.
                it?.wholeFileAddr?.let {
                    sign(it)
                }
            })
        }
    }

    private fun sign(signUrl: String) {
        activity.showProgressDialog()
        // Pairs the record id from setViewModel with the uploaded file's address.
        val request =
            SignRequest(id, signUrl)
        val data = model.signName(request)
        data.observe(activity, Observer {
            activity.dissProgressDialog()
            Log.e(TAG, "@@...xqf...result data = ${GsonUtils.toJson(it)}")
            // Any result other than a non-null reply with code 200 only closes the progress dialog
            // and leaves the popup open, with no message.
            if (it != null && it.code == 200) {
                //签名成功，关闭弹框，刷新收入详情页面，收入单列表
                activity.runOnUiThread {
                    Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
                }
                // Both posts carry an empty string, so the keys alone act as the signals.
                LiveEventBus.get<String>("update_salary_info").post("")
                LiveEventBus.get<String>("update_salary_list").post("")
                dismiss()
            }
        })
    }

    /**
     * This and the other empty callbacks below fill out DrawView.OnDrawViewListener and take no
     * action.
     */
    override fun onAllMovesPainted() {

    }

    override fun onClearDrawing() {

    }

    /**
     * A finished stroke can make undo available, so the buttons are refreshed.
     */
    override fun onEndDrawing() {
        setImage()
    }

    override fun onRequestText() {

    }

    /**
     * The hint is hidden on the first stroke, and nothing in this class shows it again.
     */
    override fun onStartDrawing() {
        tv_hint.visibility = View.GONE
        setImage()
    }

    /**
     * Each button is enabled exactly when DrawView reports that its step can be taken.
     */
    private fun setImage() {
        setRedoImage()
        setUndoImage()
    }

    private fun setUndoImage() {
        iv_forward.isEnabled = drawview.canUndo()
    }

    private fun setRedoImage() {
        iv_backward.isEnabled = drawview.canRedo()
    }

    companion object {
        fun create(): SignPop {
            return SignPop()
        }
    }

    /**
     * Must be called before confirm is tapped, since uploadFile and sign read all three lateinit
     * values.
     */
    fun setViewModel(act: SalaryDetailActivity, viewModel: SalaryViewModel, salaryId: String) {
        this.activity = act
        this.model = viewModel
        this.id = salaryId
    }
}
