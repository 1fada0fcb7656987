/*
 * Defines a LastAdapter row type for an attendance-exception card, filling the card header from
 * the bound item and routing its two buttons to CardJumpUtil.
 */
package com.telneria.module_card.view

import android.content.Context
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardAttendanceExceptionBinding
import com.telneria.module_card.utils.CardJumpUtil
import com.github.nitrico.lastadapter.Type
import unnamed.clickDelay

class CardAttendanceExceptionView {
    fun getCardAttendanceExceptionView(mContext: Context) = Type<LayoutCardAttendanceExceptionBinding>(
        R.layout.layout_card_attendance_exception
    ).onBind {
        val item = it.binding.item
        // Rows bound without an item are skipped, with no text or listeners set.
        if(item===null)return@onBind
        it.binding.ctvView.run {
            setCardName(item.cardName)
            setImg(item.icon)
            // The position is read at tap time, not at bind time.
            onClickRightBtn { view ->
                CardJumpUtil.showIgnorePopupWindow(view,item.moduleId, item.unionId,it.layoutPosition)
            }
        }
        // The first button is the jump target: a native button (requestType "1") is matched by
        // its URL, the others by its name.
        it.binding.tvNowDeal.clickDelay {
            // A null or empty button list gives a null button, so the jump receives null.
            val button = item?.buttonList?.getOrNull(0)
            CardJumpUtil.jumpButtonClick(item, if (button?.requestType == "1") button.buttonUrl else button?.buttonName)
        }
    }
}
