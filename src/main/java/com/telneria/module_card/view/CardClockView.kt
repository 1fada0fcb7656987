package com.telneria.module_card.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.HomeLayoutCardClockBinding
import com.telneria.module_card.utils.CardJumpUtil
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus

class CardClockView {
    fun getCardClockView(activity: Fragment) = Type<HomeLayoutCardClockBinding>(
        R.layout.home_layout_card_clock
    ).onBind {
        val item = it.binding.item
        if(item===null)return@onBind

       // When a true "hrm_clock" event arrives, this row's layout position is posted on
       // "item_position". Delivery follows the fragment's lifecycle. The observer of the row's
       // previous bind is kept in the card view's tag and removed first, because the adapter
       // builds a new CardClockView for each bind.
       (it.binding.cardClockRl.tag as? Observer<Boolean>)?.let { old ->
           LiveEventBus.get("hrm_clock", Boolean::class.java).removeObserver(old)
       }
       val clockObserver = Observer<Boolean> { isClock ->
            if (isClock) LiveEventBus.get<Any>("item_position").post(it.layoutPosition)
        }
       it.binding.cardClockRl.tag = clockObserver
       LiveEventBus.get("hrm_clock", Boolean::class.java).observe(activity, clockObserver)

        it.binding.ctvViewClock.apply {
            setCardName(item.cardName)
            val img = item.icon
            // A null icon keeps whatever image the view already shows.
            if(img !== null){
                setImg(img)
            }
            onClickRightBtn { view ->
                CardJumpUtil.showIgnorePopupWindow(view,item.moduleId, item.unionId,it.layoutPosition)
            }
        }


        it.binding.ctvViewClock.setCardName(item.cardName)

        it.binding.tvClockType.text = item.cardName

        // Only the hour and minute of the attendance time are displayed.
        val time = TimeUtils.string2Millis(item.moduleInfoDate.attendanceTime)

        val clockTime = TimeUtils.millis2String(time, "HH:mm");

        // Type "0" labels the time as clock-in; any other value labels it as clock-out.
        if (item.moduleInfoDate.attendanceType == "0") {
            it.binding.tvClockTime.text = "上班打卡时间：$clockTime"
        } else {
            it.binding.tvClockTime.text = "下班打卡时间：$clockTime"
        }

        // Tapping anywhere on the card opens the item's link.
        it.binding.cardClockRl.setOnClickListener {
            CardJumpUtil.jumpLinkClick(item)
        }

    }
}
