/*
 * Renders a vehicle out-of-area alert card. The CarTopView header gets the item's icon and card
 * name. The first moduleInfo entry supplies the area, find time and a cause line in which the
 * message is shown in red brackets through Html. Taps on the three action views pass their current
 * label to CardJumpUtil.jumpButtonClick, and a tap on the header opens the ignore popup.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.text.Html
import android.view.View
import android.widget.TextView

import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.isQuickClick

/**
 * 车辆出区域告警
 * itemViewType = 45
 */
class AreaExceptionProvider : BaseItemProvider<CardListModel>() {

    override val itemViewType: Int
        get() = 45

    override val layoutId: Int
        get() = R.layout.home_item_recommend_area_exception

    init {
        // The header itself is registered as a child click view, so taps on it reach onChildClick
        // with the header view.
        addChildClickViewIds(
            R.id.abnormal_make_alarm_tv,
            R.id.abnormal_one_key_open_tv,
            R.id.abnormal_event_check_tv,
            R.id.abnormal_card_view
        )
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val abnormalView = helper.getView<CarTopView>(R.id.abnormal_card_view)
       abnormalView.apply {
           // The icon and the name are each set only when present.
           item.icon?.let { setImg(it) }
           item.cardName?.let {
               setCardName(it)
           }
       }
        item.moduleInfo?.let {
            if (it.isNotEmpty()) {
                val moduleInfo = it[0]
                // A cause "驶出" with message "A区" becomes "驶出 <font color='#FF5959'>《A区》</font>",
                // which renders the bracketed message in red.
                val cause = (moduleInfo.cause ?: "") + " <font color='#FF5959'>《${
                    moduleInfo.message ?: ""
                }》</font>"
                val eventArea = Html.fromHtml(cause)
                helper.setText(R.id.event_area_tv, moduleInfo.eventArea)
                    .setText(R.id.event_time_tv, moduleInfo.findTime)
                    .setText(R.id.abnormal_info_tv, eventArea)
            }
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: CardListModel,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        if (view.isQuickClick()) {
            return
        }
        when (view.id) {
            // Each action reads its label from its own view, so the jump is chosen by the text
            // currently shown.
            R.id.abnormal_make_alarm_tv -> {
                //生成预警
                val buttonName = helper.getView<TextView>(R.id.abnormal_make_alarm_tv).text.toString()
                CardJumpUtil.jumpButtonClick(data, buttonName)
            }
            R.id.abnormal_one_key_open_tv -> {
                val buttonName = helper.getView<TextView>(R.id.abnormal_one_key_open_tv).text.toString()
                CardJumpUtil.jumpButtonClick(data, buttonName)

            }
            R.id.abnormal_event_check_tv -> {
                //事件核实
                val buttonName = helper.getView<TextView>(R.id.abnormal_event_check_tv).text.toString()
                CardJumpUtil.jumpButtonClick(data, buttonName)
            }
            R.id.abnormal_card_view -> {
                // The popup is anchored on the tapped header and tied to this card's moduleId,
                // unionId and layout position.
                CardJumpUtil.showIgnorePopupWindow(view,data.moduleId, data.unionId, helper.layoutPosition)
            }
        }
    }

}
