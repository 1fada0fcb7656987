/*
 * A screen where the user signs to agree to a leave-office record. initData reads two codes from
 * the intent, limits the remark to 300 characters with a live remaining count, and wires the reset
 * and submit buttons. Submitting needs a non-empty drawing, which is captured as a bitmap and
 * saved to a file before presenter.confirm is called with the codes. The presenter answers through
 * the IView callbacks: confirmSuccess returns the bean to the caller with result 111, and
 * confirmError hides the progress dialog and shows the message.
 */
package com.telneria.archives.autoleaveoffice.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean
import com.telneria.archives.autoleaveoffice.inter.ILeaveOfficeAgree
import com.telneria.archives.autoleaveoffice.presenter.LeaveOfficeAgreePresenter
import com.telneria.attendance.R
import com.telneria.attendance.base.LibBaseMvpActivity
import com.telneria.commonHrm.utils.Base64Util
import com.telneria.commonHrm.utils.ImageUtils
import com.telneria.util.LegalFilter
import com.byox.drawview.enums.DrawingCapture
import com.byox.drawview.views.DrawView

class LeaveOfficeAgreeActivity : LibBaseMvpActivity<LeaveOfficeAgreePresenter>()
        , ILeaveOfficeAgree.IView {

    private lateinit var mDrawView: DrawView
    private lateinit var mEditText: EditText
    private lateinit var tv_number: TextView
    /**
     * These codes come from the intent extras and stay null if they are absent, and they are
     * passed to confirm as they are.
     */
    private var quitEmployeeRecordCode: String? = null
    private var quitSchemeCode : String? = null

    override fun getLayoutId() = R.layout.activity_leave_office_agree

    override fun configToolBar(mBack: LinearLayout?, toolbar: Toolbar?, title: TextView?) {
        title?.text = "同意"
    }

    override fun createPresenter() = LeaveOfficeAgreePresenter(this)

    override fun initData(savedInstanceState: Bundle?, intent: Intent?) {
        intent?.run {
            quitEmployeeRecordCode = getStringExtra("quitEmployeeRecordCode")
            quitSchemeCode = getStringExtra("quitSchemeCode")
        }
        mDrawView = findViewById(R.id.drawview)
        tv_number = findViewById(R.id.tv_number)
        mEditText = findViewById(R.id.ed)
        mEditText.apply {
            // The 300-character cap here matches the 300 used by the counter below.
            filters = arrayOf<InputFilter>(LegalFilter(), InputFilter.LengthFilter(300))
        }
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val editable = mEditText.text.toString()
                // The counter counts trimmed text, so "  ab " shows 298, while the length filter
                // counts raw characters including spaces.
                val str = editable.trim { it <= ' ' }
                if (TextUtils.isEmpty(str)) {
                    tv_number.text = "300"
                } else {
                    val len: Int = 300 - str.length
                    tv_number.text = "" + len.toString()
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            mDrawView.restartDrawing()
        }
        findViewById<Button>(R.id.btn).setOnClickListener {
            // An empty drawing blocks submission and shows a hint to sign inside the box.
            if (mDrawView.isDrawViewEmpty()) {
                showToast("使用正楷框内书写签名")
            } else {
                showProgressDialog()
                // createCapture returns an array whose first element is the bitmap.
                @Suppress("UNCHECKED_CAST")
                (mDrawView.createCapture(DrawingCapture.BITMAP) as Array<Any>
                        ).run {
                    val bitmap = this[0] as Bitmap
                    bitmap.run {
                        // Encodes the bitmap to PNG base64 and decodes it back, then saves it
                        // under a name made from the current time in milliseconds. This happens
                        // before confirm is sent.
                        val base64 = Base64Util.bitmapToBase64PNG(this)
                        val bitmap2 = Base64Util.base64ToBitmap(base64)
                        ImageUtils.getFile(
                                bitmap2,
                                "" + System.currentTimeMillis().toString()
                        )
                        mPresenter.confirm(quitEmployeeRecordCode,quitSchemeCode)

                    }
                }
            }
        }

    }

    /**
     * Returns the bean under its key with result code 111 and closes the screen.
     */
    override fun confirmSuccess(bean: LeaveOfficeHandleDetailResponseBean?) {
        val intent = Intent()
        intent.putExtra("LeaveOfficeHandleDetailResponseBean",bean)
        setResult(111,intent)
        finish()
    }

    /**
     * Hides the progress dialog so the user can try again, and keeps the drawing in place.
     */
    override fun confirmError(errorMsg: String?) {
        dissProgressDialog()
        showToast(errorMsg)
    }
}
