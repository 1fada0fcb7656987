/*
 * Item provider for view type 1 that shows a clock-in card and relays a "hrm_clock" event from
 * LiveEventBus. A true value is re-posted as the bound row's position. The fragment passed in only
 * supplies the lifecycle for those observers. Binding fills the CarTopView header, a clock-time
 * label built from the first moduleInfo entry, and the tips. A tap on card_clock_rl goes to
 * CardJumpUtil.jumpLinkClick.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 打卡添加
 */
class CheckInProvider(private val fragment: Fragment) : BaseItemProvider<CardListModel>() {

    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.home_item_recommend_check_in

    /**
     * Holders that already have an "hrm_clock" observer. The add() check in convert relies on set
     * membership so that rebinding the same holder does not register a second observer.
     */
    private val observedHolders = mutableSetOf<BaseViewHolder>()

    init {
        addChildClickViewIds(R.id.card_clock_rl)
    }
    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        // Each holder observes "hrm_clock" once on the fragment's lifecycle. On a true value, this row's
        // current position is posted to "item_position".
        if (observedHolders.add(helper)) {
            LiveEventBus
                .get("hrm_clock", Boolean::class.java)
                .observe(fragment, Observer { isClock ->
                    if (isClock && helper.layoutPosition != RecyclerView.NO_POSITION) {
                        LiveEventBus.get<Any>("item_position").post(helper.layoutPosition)
                    }
                })
        }
        val ctv_view = helper.getView<CarTopView>(R.id.ctv_view_clock)
        ctv_view.setCardName(item.cardName)
        // The header icon is only replaced when item.icon is non-null, so a null icon leaves the
        // earlier one in place.
        item.icon?.let {
            ctv_view.setImg(it)
        }
        ctv_view.onClickRightBtn { view ->
            CardJumpUtil.showIgnorePopupWindow(view, item.moduleId, item.unionId, helper.layoutPosition)
        }
        item.moduleInfo?.let {
            if (it.isNotEmpty()) {
                val info = it[0]
                // A blank or null attendanceTime gives an empty time. Otherwise the string is
                // parsed by string2Millis with its default pattern, and only hours and minutes are
                // kept.
                val time = if (info.attendanceTime.isNullOrBlank()) "" else {
                    TimeUtils.millis2String(
                        TimeUtils.string2Millis(info.attendanceTime),
                        "HH:mm"
                    )
                }
                // attendanceType "0" selects the first label family, and any other value, null
                // included, selects the second. When attendanceTime equals the literal "任意时间点",
                // the label is shown without a time, so the formatted value computed above is not
                // used.
                val str = if (info.attendanceType == "0") {
                    if (info.attendanceTime == "任意时间点") "上班打卡时间"
                    else "上班打卡时间：${time}"
                } else {
                    if (info.attendanceTime == "任意时间点") "下班打卡时间"
                    else "下班打卡时间：${time}"
                }
                helper.setText(R.id.tv_clock_time, str)
                    .setText(R.id.clock_tv_content, info.tips)
            }
        }
        // tv_clock_type repeats the card name, which is set whether or not moduleInfo is present.
        helper.setText(R.id.tv_clock_type, item.cardName)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        when(view.id){
            R.id.card_clock_rl ->{
                CardJumpUtil.jumpLinkClick(data)
            }
        }
    }
}
