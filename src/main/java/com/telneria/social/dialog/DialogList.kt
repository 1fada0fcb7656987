/*
 * Builds, sizes and shows modal dialogs in a single call, then returns the dialog so the caller
 * can dismiss it later. Button presses reach the caller through the listener interfaces declared
 * alongside.
 */
package com.telneria.social.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.telneria.social.R
import com.telneria.social.SocialSDK
import com.telneria.social.util.ScreenUtil

/**
 * 管理模态对话框
 */
object DialogList {

    /**
     * 添加社保：用户提示
     * */
    fun showAddInsuredDialog(
        context: Context,
        ensure:String,
        cancel:String,
        dialogClickListener: ItemClickListener
    ): Dialog {
        val dialog = Dialog(context, R.style.M_DialogStyle)
        // The back key can close it; that path, like the close button, calls neither listener
        // method.
        dialog.setCancelable(true)
        val myView = LayoutInflater.from(context).inflate(R.layout.social_add_insured_dialog, null)
        dialog.setContentView(myView)

        val send = myView.findViewById<View>(R.id.send_btn) as AppCompatButton
        val cancelBtn = myView.findViewById<View>(R.id.cancel_btn) as AppCompatButton
        send.text = ensure
        cancelBtn.text = cancel

        // 关闭弹框
        myView.findViewById<View>(R.id.close_btn)
            .setOnClickListener { dialog.dismiss() }
        // 确定
        myView.findViewById<View>(R.id.send_btn)
            .setOnClickListener {
                    dialog.dismiss()
                    // confirm() runs after the dialog is dismissed, while cancel() below runs
                    // before dismissal.
                    dialogClickListener.confirm()
                }

        // 取消
        myView.findViewById<View>(R.id.cancel_btn)
            .setOnClickListener {
                dialogClickListener.cancel()
                dialog.dismiss()
            }

        val window = dialog.window
        val wl = window!!.attributes
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Width is nine tenths of the screen width, with integer division done first: 1080
            // gives 972, and 1085 also gives 972. SocialSDK.mApplication must be non-null, or !!
            // throws.
            wl.width = ScreenUtil.getScreenWidth(SocialSDK.mApplication!!) / 10 * 9 //设置宽度
        } else {
            wl.width = ScreenUtil.getScreenWidth(SocialSDK.mApplication!!) / 10 * 9 //设置宽度
        }
        // The attributes are written back so the new width applies when show() runs next.
        window.attributes = wl

        dialog.show()
        return dialog
    }

    interface ItemClickListener {
        fun confirm()
        fun cancel()
    }


    /**
     * Unlike ItemClickListener, confirm carries text, and selectPeople passes views for the
     * implementer to fill.
     */
    interface EnsureClickListener {
        fun confirm(content: String)
        fun selectPeople(
            selectText: TextView,
            infoLayout: LinearLayout,
            ivHead: ImageView,
            nameText: TextView,
            positionText: TextView
        )
    }

}
