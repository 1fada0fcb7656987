/*
 * Shows a bottom sheet with three choices. Cancel only closes the sheet, while the not-receive
 * text and the receive row close it and then call the listener. onShow applies the popup's
 * configured x and y offsets to the content view before the base show runs.
 */
package com.telneria.core.widget.pop

import android.content.Context
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import com.telneria.core.R
import com.telneria.xpopup.core.BottomPopupView
import com.telneria.core.widget.pop.recruitxpopup.util.XPopupUtils3

/**
 * 推荐奖励
 */
class RecRewardPopup(
    context: Context
) :
    BottomPopupView(context) {
    private val TAG = "popup_tag"

    /**
     * Stays null until setOnConfirmListener is called; until then, taps just close the sheet.
     */
    private var confirmListener: OnConfirmListener? = null

    private var sex = 0



    override fun onCreate() {
        super.onCreate()
        initListener()
    }


    private fun initListener() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            if (isShow) {
                dismiss()
            }
        }

        findViewById<TextView>(R.id.tvNotReceiveReward).setOnClickListener {
            if (isShow) {
                dismiss()
            }
            confirmListener?.onClickNotReceive()
        }

        findViewById<LinearLayout>(R.id.llReceiveReward).setOnClickListener {
            if (isShow) {
                dismiss()
            }
            confirmListener?.onClickReceive()
        }
    }


    interface OnConfirmListener {
        fun onClickNotReceive()
        fun onClickReceive()
    }


    fun setOnConfirmListener(confirmListener: OnConfirmListener) {
        this.confirmListener = confirmListener
    }


    override fun onShow() {
        Log.e(TAG, "onShow")
        // The offsets are set before super.onShow, so the content is already shifted when the base
        // show logic runs, and they are applied again on every show.
        popupImplView.translationX = popupInfo.offsetX.toFloat()
        popupImplView.translationY = popupInfo.offsetY.toFloat()
        super.onShow()
    }

    override fun onDismiss() {
        Log.e(TAG, " onDismiss")
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils3.getScreenHeight(context) * .9f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_bottom_popup_rec_reward

    }

    /**
     * Same 96% width rule as the other bottom sheet, e.g. 691 px for a 720 px window.
     */
    override fun getPopupWidth(): Int {
        return (XPopupUtils3.getWindowWidth(context) * .96f).toInt()
    }
}
