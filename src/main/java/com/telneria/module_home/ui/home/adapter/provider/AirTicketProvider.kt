/*
 * Binds a flight card into a recommend-list row. The header view gets the entry count and icon,
 * and the first moduleInfo entry fills in the cities, dates, times and a status line whose wording
 * depends on boardState. convert runs on every bind of a possibly recycled holder. The two buttons
 * registered in init reach onChildClick, which drops quick repeat taps and hands the item to
 * CardJumpUtil with a label naming the action.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import com.telneria.common.utils.TimeUtils
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.isQuickClick

/**
 * 机票
 */
class AirTicketProvider : BaseItemProvider<CardListModel>() {
    override val itemViewType = 6
    override val layoutId = R.layout.home_item_recommend_air_ticket

    /**
     * Only ids registered here are routed by the adapter to onChildClick, so a new button must be
     * added to this list too.
     */
    init {
        addChildClickViewIds(R.id.tv_left, R.id.tv_right)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        helper.getView<CarTopView>(R.id.ctv_view_train).apply {
            showNumber(false)
            // The count is the size of moduleInfo, and a null list shows "0".
            setCardNumber((item.moduleInfo?.size ?: 0).toString())
            setImg(item.icon)
            // With a null moduleInfo none of the text views below are touched, so a recycled
            // holder keeps whatever the previous item set.
            item.moduleInfo?.run {
                if (isNotEmpty()) {
                    get(0).apply {
                        // Missing parts become empty, so an item with only flight id "X123" shows
                        // " X123" with a leading space.
                        setCardName("${airlineCnname ?: ""} ${flightId ?: ""}")
                        // The info line is made visible up front, and every branch below then sets
                        // its text, sometimes to an empty string.
                        helper.setGone(R.id.tv_flight_info, false)
                            .setText(R.id.tv_start_city, departureCity ?: "出发地")
                            .setText(R.id.tv_start_date, departure)
                            .setText(R.id.tv_end_date, arrival)
                            .setText(R.id.tv_end_city, arrivalCity ?: "目的地")
                        // The time views are cleared when no time is present.
                        if (!departureTime.isNullOrBlank()) {
                            helper.setText(R.id.tv_start_time, TimeUtils.getTimeH(departureTime))
                        } else {
                            helper.setText(R.id.tv_start_time, "")
                        }
                        if (!arrivalTime.isNullOrBlank()) {
                            helper.setText(R.id.tv_end_time, TimeUtils.getTimeH(arrivalTime))
                        } else {
                            helper.setText(R.id.tv_end_time, "")
                        }
                        // The info line has three sources: with a board state it shows gate or
                        // counter text; otherwise it shows the check-in counter if one is known;
                        // otherwise it shows the departure day.
                        if (!boardState.isNullOrBlank()) {
                            helper.setGone(R.id.tv_board_state, false)
                                .setText(R.id.tv_board_state, boardState)
                            // This gate text is the default for any board state other than the two
                            // matched below.
                            var strInfo = "登机口${boardGate ?: ""}"
                            when (boardState) {
                                "开始值机" -> {
                                    var strOntime = ""
                                    if (!lastCheckinTime.isNullOrBlank()) {
                                        strOntime = "${TimeUtils.getTimeH(lastCheckinTime)} 截止"
                                    }
                                    strInfo = "值机柜台${checkinTable ?: ""}  $strOntime"
                                }
                                "登机结束" -> {
                                    // In this state a missing ready time yields an empty line
                                    // rather than falling back to the gate text.
                                    strInfo = if (!flightDeptimeReadyDate.isNullOrBlank()) {
                                        "预计${TimeUtils.getTimeH(flightDeptimeReadyDate)}后起飞"
                                    } else {
                                        ""
                                    }
                                }
                            }
                            helper.setText(R.id.tv_flight_info, strInfo)
                        } else {
                            // Hiding the badge here stops a recycled row from showing the previous
                            // item's state.
                            helper.setGone(R.id.tv_board_state, true)
                            if (checkinTable.isNullOrBlank()) {
                                // Any exception from parsing or formatting departureDate lands in
                                // the catch below.
                                try {
                                    val timeLong = TimeUtils.getToLong(departureDate)
                                    val strDay = TimeUtils.getTimeMD(timeLong)
                                    val today = TimeUtils.isToday(timeLong)
                                    // A date that is not today still keeps the two trailing
                                    // spaces.
                                    helper.setText(
                                        R.id.tv_flight_info,
                                        "$strDay  ${if (today) "今日出行" else ""}"
                                    )
                                } catch (e: Exception) {
                                    // 日期解析失败时清空行程信息
                                    helper.setText(R.id.tv_flight_info, "")
                                }
                            } else {
                                helper.setText(R.id.tv_flight_info, "值机柜台${checkinTable ?: ""}")
                            }
                        }
                    }
                } else {
                    // An empty list resets only the two city labels, and the times and info line
                    // keep their previous values.
                    helper.setText(R.id.tv_start_city, "出发地").setText(R.id.tv_end_city, "目的地")
                }
            }
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        // 快速点击过滤
        if (view.isQuickClick()) return
        // The label string passed with the item is what tells CardJumpUtil which action was
        // tapped.
        when (view.id) {
            R.id.tv_left -> CardJumpUtil.jumpButtonClick(data, "行程详情")
            R.id.tv_right -> CardJumpUtil.jumpButtonClick(data, "打车去机场")
        }
    }
}
