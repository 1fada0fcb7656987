/*
 * Builds three modal dialogs on the M_DialogStyle theme, each inflated from its own layout, wired
 * to a listener interface, sized to a fixed share of the display width, then shown and returned to
 * the caller. Every builder sets the content view before looking up child views, and writes the
 * window attributes before calling show. Confirm buttons dismiss first and then notify the
 * listener, while cancel buttons notify first and then dismiss.
 */
package com.telneria.util

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.telneria.attendance.R
import com.telneria.commonHrm.utils.TvUtils
import com.telneria.commonHrm.utils.UtilHelper

/**
 * Holds no state, so each call creates a new, independent Dialog.
 */
object DialogList {
    /**
     * Feedback dialog: send passes the typed comment to confirm, the select row hands five views
     * to selectPeople so the caller can fill in the chosen person, and cancel only closes.
     */
    fun showFeedBackDialog(
        context: Context,
        content: String,
        dialogClickListener: EnsureClickListener
    ): Dialog {
        val dialog = Dialog(context, R.style.M_DialogStyle)
        dialog.setCancelable(true)
        val view = LayoutInflater.from(context).inflate(R.layout.attendance_feedback_dialog, null)
        dialog.setContentView(view)
        // These views are captured by the click lambdas below, so the listener gets the same
        // instances shown in the dialog.
        var commentEditText = view.findViewById<View>(R.id.tv_edit) as EditText
        var linkText = view.findViewById<View>(R.id.link_text) as TextView
        var ivHead = view.findViewById<View>(R.id.iv_head) as ImageView
        var nameText = view.findViewById<View>(R.id.name_text) as TextView
        var positionText = view.findViewById<View>(R.id.position_text) as TextView
        var selectText = view.findViewById<View>(R.id.select_text) as TextView
        var userLayout = view.findViewById<View>(R.id.user_layout) as LinearLayout
        view.findViewById<View>(R.id.send_btn).setOnClickListener {
            dialog.dismiss()
            // The comment text is read when send is clicked, not when the dialog is built.
            dialogClickListener.confirm(commentEditText.text.toString())
        }
        view.findViewById<View>(R.id.select_layout).setOnClickListener {
            // The dialog stays open here, letting the caller update the passed views while the
            // user is still editing.
            dialogClickListener.selectPeople(selectText, userLayout, ivHead, nameText, positionText)
        }
        // linkText is filled from a fixed label and the given content, each given its own color
        // resource through the TvUtils chain.
        TvUtils.create()
            .addSsbColor("「链接」", UtilHelper.getColor(context, R.color.color_FF12BDAC))
            .addSsbColor(content, UtilHelper.getColor(context, R.color.color_FF7F848B))
            .showIn(linkText)
        view.findViewById<View>(R.id.cancel_btn).setOnClickListener {
            dialog.dismiss()
        }
        // Fails with a NullPointerException if the dialog has no window.
        val dialogWindow = dialog.window!!
        val lp = dialogWindow.attributes
        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Fills dm with the default display's size in pixels, which is the basis for the dialog
        // width.
        windowManager.defaultDisplay.getMetrics(dm)
        val widthPixels = dm.widthPixels
        val configuration = context.resources.configuration
        // Both branches set the same value, so orientation does not change the width. Division
        // runs first, so 1080 px gives 108 * 8 = 864 and 1085 px also gives 864.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = widthPixels / 10 * 8
        } else {
            lp.width = widthPixels / 10 * 8
        }
        // The width takes effect only once the attributes are assigned back to the window.
        dialogWindow.attributes = lp
        dialog.show()
        return dialog
    }

    /**
     * 显示确认弹框
     *
     * @param context
     * @param dialogClickListener 确认取消的监听
     * @return 返回创建的弹框
     */
    fun showAttendanceDialog(
        context: Context,
        ensure: String,
        cancel: String,
        content: String,
        dialogClickListener: ItemClickListener
    ): Dialog {
        val dialog = Dialog(context, R.style.M_DialogStyle)
        dialog.setCancelable(true)
        val view = LayoutInflater.from(context).inflate(R.layout.attendance_ensure_dialog, null)
        dialog.setContentView(view)
        var contentText = view.findViewById<View>(R.id.content_text) as TextView
        var sendBtn = view.findViewById<View>(R.id.send_btn) as AppCompatButton
        var cancelBtn = view.findViewById<View>(R.id.cancel_btn) as AppCompatButton
        contentText.text = content
        sendBtn.text = ensure
        cancelBtn.text = cancel
        // Dismissing before confirm means the listener sees the dialog already closed.
        view.findViewById<View>(R.id.send_btn).setOnClickListener {
            dialog.dismiss()
            dialogClickListener.confirm()
        }
        // cancel runs while the dialog is still showing. Since setCancelable(true) is set, the
        // back key closes the dialog without calling either method.
        view.findViewById<View>(R.id.cancel_btn).setOnClickListener {
            dialogClickListener.cancel()
            dialog.dismiss()
        }
        val dialogWindow = dialog.window!!
        val layoutParams = dialogWindow.attributes
        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        val widthPixels = dm.widthPixels
        val configuration = context.resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = widthPixels / 10 * 8
        } else {
            layoutParams.width = widthPixels / 10 * 8
        }
        dialogWindow.attributes = layoutParams
        dialog.show()
        return dialog
    }

    /**
     * 添加被保险人弹框
     *
     * @param context
     * @param dialogClickListener 确认取消的监听
     * @return 返回创建的弹框
     */
    fun showAddInsuredDialog(
        context: Context,
        ensure: String,
        cancel: String,
        dialogClickListener: ItemClickListener
    ): Dialog {
        val dialog = Dialog(context, R.style.M_DialogStyle)
        dialog.setCancelable(true)
        val view = LayoutInflater.from(context).inflate(R.layout.add_insured_dialog, null)
        dialog.setContentView(view)
        var sendBtn = view.findViewById<View>(R.id.send_btn) as AppCompatButton
        var cancelBtn = view.findViewById<View>(R.id.cancel_btn) as AppCompatButton
        sendBtn.text = ensure
        cancelBtn.text = cancel
        // The close button only dismisses and calls neither listener method.
        view.findViewById<View>(R.id.close_btn).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.send_btn).setOnClickListener {
            dialog.dismiss()
            dialogClickListener.confirm()
        }
        view.findViewById<View>(R.id.cancel_btn).setOnClickListener {
            dialogClickListener.cancel()
            dialog.dismiss()
        }
        val dialogWindow = dialog.window!!
        val layoutParams = dialogWindow.attributes
        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        val widthPixels = dm.widthPixels
        val configuration = context.resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // This dialog takes nine tenths of the width, for example 1080 / 10 * 9 = 972 px, in
            // either orientation.
            layoutParams.width = widthPixels / 10 * 9
        } else {
            layoutParams.width = widthPixels / 10 * 9
        }
        dialogWindow.attributes = layoutParams
        dialog.show()
        return dialog
    }

    /**
     * Callbacks for the two-button attendance and insured dialogs.
     */
    interface ItemClickListener {
        //确认
        fun confirm()

        // 放弃
        fun cancel()
    }

    /**
     * Callbacks for the feedback dialog: selectPeople receives the views to fill, and confirm
     * receives the typed comment.
     */
    interface EnsureClickListener {
        fun selectPeople(
            selectText: TextView,
            infoLayout: LinearLayout,
            ivHead: ImageView,
            nameText: TextView,
            positionText: TextView
        )
        fun confirm(content: String)
    }
}
