/*
 * Builds a QMUI quick-action popup for a piece of text and keeps at most one of them in this
 * singleton. Each call dismisses the previous popup before making a new one. The caller must show
 * the returned popup. Both actions copy the whole text to the clipboard and show a short toast.
 */
package com.telneria.xinyou.uikit.ui.im.manager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.telneria.xinyou.uikit.R
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction

object QuickTextPreviewManager {
    private var popDialog: QMUIQuickAction? = null
    fun getQuickAction(context: Context, text: String): QMUIQuickAction {
        // Dismissing the old popup first keeps two menus from staying on screen when a second
        // long-press comes before the first is closed.
        if (popDialog != null) popDialog!!.dismiss()
        // The 38 dp and 80 dp sizes are converted to pixels for this context, and the popup uses
        // the default skin manager.
        popDialog = QMUIPopups.quickAction(
            context,
            QMUIDisplayHelper.dp2px(context, 38),
            QMUIDisplayHelper.dp2px(context, 80)
        )
            .shadow(true)
            .borderColor(0)
            .skinManager(QMUISkinManager.defaultInstance(context))
            .edgeProtection(QMUIDisplayHelper.dp2px(context, -200))
        popDialog!!.addAction(
            QMUIQuickAction.Action()
                .icon(R.drawable.xy_ic_message_copy)
                .text("复制")
                .onClick(QMUIQuickAction.OnClickListener { action, item, pos ->
                    action.dismiss()
                    val manager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The same string serves as both the clip label and its content.
                    val clipData = ClipData.newPlainText(text, text)
                    manager.setPrimaryClip(clipData)
                    ToastUtils.showShort("复制成功")
                })
        )
        // The second action uses the same icon and the same handler as the first, so it also puts
        // the whole text on the clipboard.
        popDialog!!.addAction(
            QMUIQuickAction.Action()
                .icon(R.drawable.xy_ic_message_copy)
                .text("全选")
                .onClick(QMUIQuickAction.OnClickListener { action, item, pos ->
                    action.dismiss()
                    val manager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText(text, text)
                    manager.setPrimaryClip(clipData)
                    ToastUtils.showShort("复制成功")
                })
        )
        // The popup is returned unshown and stays referenced here until the next call replaces it.
        return popDialog!!
    }
}
