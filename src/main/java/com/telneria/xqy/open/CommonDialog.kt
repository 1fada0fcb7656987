/*
 * Shows centred confirmation dialogs with one or two buttons over a FragmentActivity, using the
 * CommonDialog builder. Both functions set a layout, a 0.5 dim and a width of 0.75 of the screen,
 * then create and show the dialog at once. When the views are bound, the bind listener fills the
 * title, content and button texts and wires throttled click handlers. It then passes the holder
 * and dialog to the caller's bindListener. A button without its own handler simply dismisses the
 * dialog.
 */
package com.telneria.xqy.open

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telneria.signsdk.R
import com.telneria.xqy.util.fontSelector
import com.telneria.xqy.util.selector
import com.telneria.xqy.util.shape
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog
import xqythirdlib.com.xmyy.view.dialoglib.base.BindViewHolder
import xqythirdlib.com.xmyy.view.dialoglib.listener.OnBindViewListener

/**
 *
 *  xqy_dialog_common_one_button_2
 *  有一个按钮的显示
 */
@JvmOverloads
fun showOneButton(
        activity: FragmentActivity,
        title: String?,
        content: String?,
        btnText: String? = "确定",
        btnClick: ((dialog: CommonDialog) -> Unit)? = null,
        bindListener: ((holder: BindViewHolder, dialog: CommonDialog) -> Unit)? = null
) {
    // Cancelable is always true here, so tapping outside always closes this dialog. @JvmOverloads
    // lets Java callers leave out trailing arguments, which showTwoButton does not offer.
    CommonDialog.Builder(activity.supportFragmentManager)
            .setLayoutRes(R.layout.xqy_dialog_common_one_button_2)
            .setGravity(Gravity.CENTER)
            .setDimAmount(0.5F)  // Dialog透明程度
            .setScreenWidthAspect(activity, 0.75F)   //屏幕的宽高比
            .setCancelable(true)   //点击外部是否取消
            .setOnBindViewListener(object : OnBindViewListener {
                override fun bindView(holder: BindViewHolder, dialog: CommonDialog) {
                    holder.bindView.shape().colorRes(R.color.white).radius(14F).setBackground()

                    val tvTitle = holder.getView<TextView>(R.id.tv_title)
                    // A null or empty title hides the title view with GONE, so the layout closes
                    // the gap. Any other title shows it and also resets the view's visibility.
                    if (title.isNullOrEmpty()) {
                        tvTitle.visibility = View.GONE
                    } else {
                        tvTitle.visibility = View.VISIBLE
                        tvTitle.text = title
                    }

                    val tvContent = holder.getView<TextView>(R.id.tv_content)
                    tvContent.text = content

                    val tv = holder.getView<TextView>(R.id.tv)
                    tv.fontSelector().colorRes(R.color.xqy_5677F6).pressColorRes(R.color.xqy_5677F6, 0.7F).setColor()
                    tv.text = btnText
                    // throttleFirst passes only the first click in each 1000 ms window, so taps at
                    // 0 ms and 300 ms run the handler once, and a tap at 1200 ms runs it again.
                    RxView.clicks(tv)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe {
                            // A supplied btnClick replaces the default dismiss, so it must close
                            // the dialog itself if the dialog should close.
                            if (btnClick != null)
                                btnClick.invoke(dialog)
                            else
                                dialog.dismissAllowingStateLoss()
                        }
                    // The caller's bindListener runs last, after the texts and click handlers are
                    // set, so it can override any of them or reach other views in the layout.
                    if (bindListener != null)
                        bindListener.invoke(holder, dialog)
                }
            }).create().show()
}

/**
 *
 *  xqy_dialog_common_button_2
 *  有两个按钮的显示
 */
fun showTwoButton(
        activity: FragmentActivity,
        title: String?,
        content: String?,
        btn2Text: String? = "确定",
        btn2Click: ((dialog: CommonDialog) -> Unit)? = null,
        btn1Text: String? = "取消",
        cancelable: Boolean = true,
        btn1Click: ((dialog: CommonDialog) -> Unit)? = null,
        bindListener: ((holder: BindViewHolder, dialog: CommonDialog) -> Unit)? = null
) {
    // Unlike showOneButton, closing on an outside tap follows the cancelable argument, and no
    // background shape is set on the root view. The parameters list btn2 (default 确定) before btn1
    // (default 取消), so positional callers must keep that order.
    CommonDialog.Builder(activity.supportFragmentManager)
            .setLayoutRes(R.layout.xqy_dialog_common_button_2)
            .setGravity(Gravity.CENTER)
            .setDimAmount(0.5F)  // Dialog透明程度
            .setScreenWidthAspect(activity, 0.75F)   //屏幕的宽高比
            .setCancelable(cancelable)   //点击外部是否取消
            .setOnBindViewListener(object : OnBindViewListener {
                override fun bindView(holder: BindViewHolder, dialog: CommonDialog) {
                    val tvTitle = holder.getView<TextView>(R.id.tv_title)
                    if (title.isNullOrEmpty()) {
                        tvTitle.visibility = View.GONE
                    } else {
                        tvTitle.visibility = View.VISIBLE
                        tvTitle.text = title
                    }

                    val tvContent = holder.getView<TextView>(R.id.tv_content)
                    tvContent.text = content

                    val btn1 = holder.getView<TextView>(R.id.btn1)
                    val btn2 = holder.getView<TextView>(R.id.btn2)
                    // Each button gets a ripple background with a single corner rounded to 10, and
                    // btn1 and btn2 use different argument positions of radius().
                    btn1.selector().radius(0F, 0F, 0F, 10F).editRipple().setBackground()
                    btn2.selector().radius(0F, 0F, 10F, 0F).editRipple().setBackground()

                    btn1.text = btn1Text
                    btn2.text = btn2Text

                    // Each button has its own throttled stream, so the 1000 ms window applies per
                    // button, and a tap on btn1 does not block an immediate tap on btn2.
                    RxView.clicks(btn1)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe {
                            if (btn1Click != null)
                                btn1Click.invoke(dialog)
                            else
                                dialog.dismissAllowingStateLoss()
                        }
                    RxView.clicks(btn2)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe {
                            if (btn2Click != null)
                                btn2Click.invoke(dialog)
                            else
                                dialog.dismissAllowingStateLoss()
                        }
                    if (bindListener != null)
                        bindListener.invoke(holder, dialog)
                }
            }).create().show()
}
