/*
 * Shows a full-screen, dimmed popup that offers to open a PDF link in another app. A caller builds
 * it with create(), then passes the host activity and the URL to initData. initAttributes sets the
 * layout, size, animation and dimming, and initViews wires the controls. The first button hands
 * the URL to the system as an ACTION_VIEW intent launched from the stored activity, while the
 * cover view and the second button only dismiss.
 */
package com.telneria.salary.popWindow

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import com.telneria.commonHrm.view.easypop.BasePopup
import com.telneria.salary.R
import com.telneria.salary.ui.ShowPdfSalaryDetailActivity

class ShowPdfPop : BasePopup<ShowPdfPop>() {
    private val TAG = ShowPdfPop::class.java.simpleName
    private var name = ""
    /**
     * Both lateinit fields are set only by initData, so it has to run before the open button is
     * tapped.
     */
    private lateinit var pdfUrl: String
    private lateinit var act: ShowPdfSalaryDetailActivity

    /**
     * Returns self() so calls can be chained after create().
     */
    fun setTitle(title: String): ShowPdfPop {
        this.name = title
        return self()
    }

    override fun initAttributes() {
        setContentView(R.layout.show_pdf_pop)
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

    override fun initViews(view: View, popup: ShowPdfPop) {
        findViewById<View>(R.id.view).setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.btn1).setOnClickListener {
            //点击打开pdf按钮
            openPDF()
            // The popup closes even when opening fails, because openPDF catches the error, logs it
            // and shows a short message.
            dismiss()
        }

        findViewById<Button>(R.id.btn2).setOnClickListener {
            dismiss()
        }
    }

    fun initData(activity: ShowPdfSalaryDetailActivity, url: String) {
        this.act = activity
        pdfUrl = url
    }

    private fun openPDF() {
        Log.e(TAG, "@@...xqf..   openPDF...pdfUrl = $pdfUrl")
        try {
            //打开新界面展示PDF
            val intent = Intent()
            // Uri.parse does not check the text. A link that no installed app can view makes
            // startActivity throw ActivityNotFoundException, which the catch below turns into a
            // log entry and a short failure toast.
            val uri = Uri.parse(pdfUrl)
            intent.data = uri
            intent.action = Intent.ACTION_VIEW
            act.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "@@...xqf...   message = ${e.message}")
            Log.e(TAG, "@@...xqf...打开失败")
            Toast.makeText(act, "打开失败", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        fun create(): ShowPdfPop {
            return ShowPdfPop()
        }
    }

}
