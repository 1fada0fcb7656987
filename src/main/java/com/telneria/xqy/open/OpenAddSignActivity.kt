/*
 * Hosts a landscape screen where the user draws a handwritten signature on an InkView, which is
 * then sent as a Base64 PNG through OpenMySignModel using the token the caller supplied.
 * startForResult launches the screen through ResultHelper and forwards the result to a lambda. A
 * shared editing flag is set by the ink draw and clear events. That flag blocks the confirm button
 * when nothing has been drawn and decides whether going back first asks for confirmation. On a
 * successful upload, the response data and the checkbox state go back to the caller in the result
 * Intent.
 */
package com.telneria.xqy.open

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar

import com.telneria.signsdk.R
import com.telneria.xqy.base.BaseActivity
import com.telneria.xqy.base.mvp.IBasePresenter
import com.telneria.xqy.base.mvp.toastFail
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.telneria.xqy.util.ResultHelper
import com.telneria.xqy.util.fontGraySelector
import com.telneria.xqy.util.fontThemeSelector
import com.telneria.xqy.util.fontWhiteSelector
import com.telneria.xqy.util.setGraySelector2
import com.telneria.xqy.util.setThemeSelector2
import com.telneria.xqy.util.shape
import com.telneria.xqy.util.ToastUtils
import com.telneria.xqy.view.InkView
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.functions.Consumer

import java.io.Serializable
import java.util.concurrent.TimeUnit

import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog
import xqythirdlib.com.xmyy.view.dialoglib.base.BindViewHolder
import xqythirdlib.com.xmyy.view.dialoglib.listener.OnBindViewListener

class OpenAddSignActivity : BaseActivity<IBasePresenter>() {
    companion object {
        private const val TOKEN = "TOKEN"
        private const val NAME = "NAME"
        /**
         * These two keys are public because callers read the returned bean and the saved-to-list
         * flag from the result Intent under them.
         */
        const val BEAN = "BEAN"
        const val IS_ADD = "IS_ADD"

        /**
         * The lambda receives the request code, result code and data that ResultHelper passes
         * back. A null or empty name makes the screen show the signature placeholder image instead
         * of the name text.
         */
        @JvmStatic
        fun startForResult(activity: Activity, token: String?, name: String?, result: (Int, Int, Intent?) -> Unit) {
            val intent = Intent(activity, OpenAddSignActivity::class.java)
                .putExtra(TOKEN, token)
                .putExtra(NAME, name)
            ResultHelper.start(activity, intent) { requestCode, resultCode, data ->
                result(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The no-title window feature has to be requested before super.setContentView installs the
     * content. The orientation is assigned only when it is not already landscape.
     */
    override fun setContentView(layoutResID: Int) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        super.setContentView(layoutResID)
    }

    /**
     * The model is built on first access, which happens only when a confirmed upload runs. It
     * reads the TOKEN extra at that moment.
     */
    val model by lazy { OpenMySignModel(getStringExtra(TOKEN)) }
    override fun getLayoutId() = R.layout.xqy_activity_my_sign_pad
    override fun createPresenter() = null
    /**
     * The toolbar is hidden and replaced by the layout's own back icon. The checkbox is hidden but
     * checked, so uploads here send 1 and return IS_ADD as true.
     */
    override fun configToolBar(toolbar: Toolbar, title: TextView) {
        hideToolBarLayout(true)
        findViewById<AppCompatCheckBox>(R.id.checkbox).text = "保存到签名列表"
        findViewById<AppCompatCheckBox>(R.id.checkbox).visibility = View.GONE
        findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked = true
        findViewById<TextView>(R.id.btn_confirm).fontThemeSelector()
        // The back icon goes through onBackPressed so that the unsaved-signature prompt also
        // applies to it. Taps within one second of the first are ignored.
        RxView.clicks(findViewById<ImageView>(R.id.iv_back)).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(Consumer {
            onBackPressed()
        })
    }

    /**
     * Becomes true after any stroke and false after a clear. Confirm and back both read it.
     */
    private var editing: Boolean = false

    override fun initData(savedInstanceState: Bundle?, intent: Intent?) {
        val name = intent?.getStringExtra(NAME)

        // With a name, the shade text shows the name and the placeholder image stays hidden.
        // Without a name, the placeholder is visible until the first stroke.
        if (name.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_shade).text = null
            findViewById<ImageView>(R.id.iv_signature).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_shade).text = name
            findViewById<ImageView>(R.id.iv_signature).visibility = View.GONE
        }

        // Thin pen sets a maximum stroke width of 8, and thick pen sets 20. Any other checked id
        // leaves the width as it was.
        findViewById<RadioGroup>(R.id.rg_bi).setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.rb_xibi -> {
                    findViewById<InkView>(R.id.ink_view).setMaxStrokeWidth(8f)
                }
                R.id.rb_chubi -> {
                    findViewById<InkView>(R.id.ink_view).setMaxStrokeWidth(20f)
                }
            }
        }
        // The placeholder image is toggled only when no name was given, because in the other case
        // it was never shown.
        findViewById<InkView>(R.id.ink_view).addListener(object : InkView.InkListener {
            override fun onInkDraw() {
                editing = true

                if (name.isNullOrEmpty()) {
                    findViewById<ImageView>(R.id.iv_signature).visibility = View.GONE
                }
            }

            override fun onInkClear() {
                editing = false

                if (name.isNullOrEmpty()) {
                    findViewById<ImageView>(R.id.iv_signature).visibility = View.VISIBLE
                }
            }
        })

        RxView.clicks(findViewById<ImageView>(R.id.iv_del)).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            findViewById<InkView>(R.id.ink_view).clear()
        }

        RxView.clicks(findViewById<TextView>(R.id.btn_confirm)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .filter {
                // An empty canvas shows a failure toast and drops the click, so the model is never
                // asked to upload a blank signature.
                if (!editing) toastFail("手写签名不能为空")
                return@filter editing
            }
            .subscribe {
                showProgressDialog()

                val bitmap = findViewById<InkView>(R.id.ink_view).getContentBitmap(0)
                val base64 = EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG, 100))

                // The second argument is 1 when the checkbox is checked and 0 otherwise. Of the
                // three callbacks, success returns the result, error hides the progress and shows
                // the message, and completion hides the progress dialog.
                model.addHandwriting(base64, if (findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked) 1 else 0).subscribe({
                    ToastUtils.showSuccess("保存成功~")
                    val bean = it.data as Serializable
                    // The returned data is handed back under BEAN, and the checkbox state under
                    // IS_ADD. The screen then closes.
                    setResult(Activity.RESULT_OK, Intent().putExtra(BEAN, bean).putExtra(IS_ADD, findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked))
                    finish()
                }, {
                    hideProgressShowError(it.message)
                }) {
                    hideProgressDialog()
                }
            }
    }

    override fun onBackPressed() {
        // An unsaved signature asks whether to leave or save first
        if (editing) {
            CommonDialog.Builder(supportFragmentManager)
                .setLayoutRes(R.layout.xqy_dialog_common_button_2)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.5f)
                .setWidth(SizeUtils.dp2px(300f))
                .setOnBindViewListener(object : OnBindViewListener {
                    override fun bindView(holder: BindViewHolder, dialog: CommonDialog) {
                        // The dialog root gets a white background with a 2f corner radius.
                        holder.bindView.shape()
                            .colorRes(R.color.white)
                            .radius(2f)
                            .setBackground()

                        val tvTitle = holder.getView(R.id.tv_title) as TextView
                        val tvContent = holder.getView(R.id.tv_content) as TextView
                        val btnBack = holder.getView(R.id.btn1) as TextView
                        val btnSave = holder.getView(R.id.btn2) as TextView

                        btnBack.fontGraySelector()
                        (btnBack as View).setGraySelector2()
                        btnSave.fontWhiteSelector()
                        (btnSave as View).setThemeSelector2()

                        tvTitle.visibility = View.VISIBLE
                        tvTitle.text = "提示"

                        tvContent.visibility = View.VISIBLE
                        tvContent.text = "您的签名信息还未保存！确定要返回吗？"

                        btnBack.visibility = View.VISIBLE
                        btnBack.text = "返回"
                        RxView.clicks(btnBack)
                            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                            .subscribe {
                                dialog.dismiss()
                                // finish is called directly rather than onBackPressed, because
                                // editing is still true here and going back would only reopen this
                                // dialog.
                                this@OpenAddSignActivity.finish()
                            }

                        btnSave.visibility = View.VISIBLE
                        btnSave.text = "保存"
                        RxView.clicks(btnSave)
                            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                            .subscribe {
                                dialog.dismiss()
                                // Saving reuses the confirm button's click stream, so the
                                // empty-canvas check, the throttle and the upload flow all apply.
                                this@OpenAddSignActivity.findViewById<TextView>(R.id.btn_confirm).performClick()
                            }
                    }
                }).create().show()
        } else {
            // With nothing drawn, the screen closes without asking.
            super.onBackPressed()
        }
    }
}
