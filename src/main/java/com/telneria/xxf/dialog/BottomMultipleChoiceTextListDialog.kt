/*
 * Shows a bottom sheet with a title and multi-line text built from comma-separated codes and
 * contents, and copies the raw content to the clipboard on long press. init binds the two text
 * views and installs the long-press handler, so it must run before upData. upData fills both views
 * and stores the content that the handler copies.
 */
package com.telneria.xxf.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.utils.ClipboardUtils

/**
 * 底部多选文本展示 dialog，长按内容可复制
 */
class BottomMultipleChoiceTextListDialog(context: Context?) : CommonBusinessDialog<BottomMultipleChoiceTextListDialog>(context) {

    companion object {

        fun newInstance(context: Context?): BottomMultipleChoiceTextListDialog {
            return BottomMultipleChoiceTextListDialog(context)
        }

    }

    override fun getCustomCommonDialog(context: Context?): CommonDialog {
        return CommonDialog.Builder(context)
                .fullWidth()
                .animateFromBottom()
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.crm_dialog_bottom_multiple_choice_text_list)
                .setOnClickListener(R.id.clean_fl, object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        mCommonDialog.dismiss()
                    }
                })
                .build()
    }

    /**
     * Holds the raw content argument rather than the joined display text, so a long press copies
     * the unformatted value.
     */
    private var mContent:String? = ""

    private var titleText:TextView? = null
    private var contentText:TextView? = null

    fun init(context: Context?): BottomMultipleChoiceTextListDialog {
        titleText = getView(R.id.title_text ) as TextView?
        contentText = getView(R.id.content_text )as TextView?
        contentText?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                // The copy and the toast both sit inside let, so null content does nothing. The
                // handler still returns true, which consumes the long press.
                mContent?.let { ClipboardUtils.saveClipboardContent(context, it)
                    ToastUtil.show(UIUtils.getString(R.string.crm_name_the_text_has_been_copied_to_the_clipboard)) }
                return true
            }
        })
        return this
    }

    fun upData(title:String?,code:String?,content:String?):BottomMultipleChoiceTextListDialog{
        titleText?.text = CRMDataUtils.transformationNullOrEmpty(title)

        // Each entry from transCommaMap is followed by a newline, including the last one.
        val builder = java.lang.StringBuilder()

        val list = CRMDataUtils.transCommaMap(code, content)
        for (str in list) {
            builder.append(str).append("\n")
        }

        contentText?.text = CRMDataUtils.transformationNullOrEmpty(builder.toString())
        // Stored after the text is set, so a long press before the first upData copies the initial
        // empty string.
        mContent = content
        return this
    }


    override fun onRecycleDialog() {

    }




}
