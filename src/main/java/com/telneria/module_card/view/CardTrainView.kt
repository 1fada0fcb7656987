/*
 * Builds a LastAdapter item type for a train card, filling a custom card view with the module
 * count, the icon, and a name that may carry a flight id. The two text buttons pass the bound data
 * and their own current label to CardJumpUtil.jumpButtonClick, each wrapped by clickDelay. When
 * the bound item is null, nothing is filled and no button listeners are set. The empty
 * right-button handler is still registered on every bind.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.View
import com.telneria.common.utils.ToastUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardTrainBinding
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.xpopup.XPopup
import com.github.nitrico.lastadapter.Type
import unnamed.clickDelay

class CardTrainView {
    fun getCardTrainView(mContext: Context): Type<LayoutCardTrainBinding> {
        return Type<LayoutCardTrainBinding>(R.layout.layout_card_train)
            .onBind {
                val model = it.binding.item
                model?.let { data ->

                    it.binding.ctvViewTrain.showNumber(false)
                    // The number shown is the count of moduleInfo entries, or 0 when that list is
                    // null.
                    it.binding.ctvViewTrain.setCardNumber((data.moduleInfo?.size ?: 0).toString())
                    it.binding.ctvViewTrain.setImg(data.icon)
                    // The flight id is appended only when present. Otherwise only the card name
                    // is shown.
                    val flightId = data.moduleInfoDate?.flightId
                    if (flightId != null) {
                        it.binding.ctvViewTrain.setCardName("${data.cardName ?: ""} ${flightId}")
                    } else {
                        it.binding.ctvViewTrain.setCardName(data.cardName ?: "")
                    }
                    // The label is read at click time, so whatever text the button shows then is
                    // what gets passed to the jump handler.
                    it.binding.tvLeft.clickDelay { _ ->
                        CardJumpUtil.jumpButtonClick(data, it.binding.tvLeft.text.toString())

                    }
                    it.binding.tvRight.clickDelay { _ ->
                        CardJumpUtil.jumpButtonClick(data, it.binding.tvRight.text.toString())
                    }
                }
                it.binding.ctvViewTrain.onClickRightBtn {
                }

            }
    }

    /**
     * Attaches a one-entry list to the given view with no shadow background, and selecting the
     * entry shows its text as a short toast.
     */
    private fun showPopupWindow(mContext: Context, view: View?) {
        XPopup.Builder(mContext)
            .hasShadowBg(false) // 去掉半透明背景
            .atView(view)
            .asAttachList(
                arrayOf("忽略"), null
            ) { position, text -> ToastUtils.shortToast(text) }
            .show()
    }


}
