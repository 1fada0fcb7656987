/*
 * Shows a full-width bottom sheet with one row per string. Each row is an item layout inflated
 * into the dialog's row container. Callers create the sheet with newInstance and then call
 * setOnBottomMoreDialogListener to fill the rows. Tapping a row reports its string to the listener
 * and dismisses the dialog, while the cancel view only dismisses.
 */
package com.telneria.xxf.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.dialog.listener.OnBottomMoreListDialogListener

/**
 * 底部更多dialog 列表
 */
class BottomMoreListDialog(context: Context?) : CommonBusinessDialog<BottomMoreListDialog>(context) {

    companion object {

        fun newInstance(context: Context?): BottomMoreListDialog {
            return BottomMoreListDialog(context)
        }

    }

    override fun getCustomCommonDialog(context: Context?): CommonDialog {
        return CommonDialog.Builder(context)
                .fullWidth()
                .animateFromBottom()
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.crm_dialog_bottom_more_list)
                .setOnClickListener(R.id.tv_cancel, object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        mCommonDialog.dismiss()
                    }
                })
                .build()
    }

    override fun onRecycleDialog() {

    }


    /**
     * Rows are appended, never cleared, so calling this twice on one instance stacks both lists.
     * It returns this for chaining.
     */
    fun setOnBottomMoreDialogListener(context: Context?, arrayList: ArrayList<String>, listener:OnBottomMoreListDialogListener): BottomMoreListDialog {
        val mLlMoreView = getView(R.id.ll_more_view) as LinearLayout

        for (string in arrayList) {
            addView(context, mLlMoreView, string, listener)
        }
        return this
    }

    private fun addView(context: Context?, rootView: LinearLayout, string: String, listener:OnBottomMoreListDialogListener) {
        // Inflating with a null parent drops the layout params set on the item's root in XML; the
        // LinearLayout supplies default params when the view is added.
        val view = LayoutInflater.from(context).inflate(R.layout.crm_dialog_bottom_more_list_item, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = string
        rootView.addView(view)
        //添加点击事件
        view.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The listener receives the row's text, so rows with duplicate strings cannot be
                // told apart.
                listener.onItemClick(string)
                dismissDialog()
            }
        })
    }

}
