/*
 * Binds a train-ticket card from the first module-info entry: the stations, departure and arrival
 * times and dates, the coach and seat text, and the header number. An empty list sets placeholder
 * city labels, and a null list leaves everything below the header unset. Two buttons route through
 * onChildClick to CardJumpUtil.jumpButtonClick, each with its own fixed label.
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
 * 火车票卡片
 */
class TrainTicketProvider : BaseItemProvider<CardListModel>() {

    init {
        // Both buttons are registered so that their clicks reach onChildClick.
        addChildClickViewIds(R.id.tv_left, R.id.tv_right)
    }

    override val itemViewType: Int
        get() = 5

    override val layoutId: Int
        get() = R.layout.home_item_recommend_train_ticket

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val carTopView: CarTopView = helper.getView(R.id.ctv_view_train)
        carTopView.showNumber(false)
        // The header number starts as the entry count, or "0" when the list is null, and may be
        // replaced further down when flightId is present.
        carTopView.setCardNumber(item.moduleInfo?.size?.toString() ?: 0.toString())
        carTopView.setImg(item.icon)
        item.moduleInfo?.apply {
            if (!isNullOrEmpty()) {
                val cardsListInfo = this[0]
                // Falls back to the seat-number label when either the coach or the seat is blank.
                // Otherwise the two are joined with no separator, so "5" and "12A" give "512A".
                val dataDetails = if (cardsListInfo.coachName.isNullOrBlank()) "座位号" else if (cardsListInfo.seatNames.isNullOrBlank()) "座位号" else cardsListInfo.coachName + cardsListInfo.seatNames
                helper.setText(R.id.tv_start_city, cardsListInfo.departure)
                        .setText(R.id.tv_end_city, cardsListInfo.arrival)
                        .setText(R.id.tv_data_details, dataDetails)
                // Blank time fields clear the matching text in the view.
                if (!cardsListInfo.departureTime.isNullOrBlank()) {
                    helper.setText(R.id.tv_start_time, TimeUtils.getTimeH(cardsListInfo.departureTime))
                } else helper.setText(R.id.tv_start_time, "")
                if (!cardsListInfo.departureDate.isNullOrBlank()) {
                    helper.setText(R.id.tv_start_date, TimeUtils.getTimeMD(cardsListInfo.departureDate))
                } else helper.setText(R.id.tv_start_date, "")
                if (!cardsListInfo.arrivalTime.isNullOrBlank()) {
                    // The arrival time and the arrival date are both taken from arrivalTime.
                    helper.setText(R.id.tv_end_time, TimeUtils.getTimeH(cardsListInfo.arrivalTime))
                            .setText(R.id.tv_end_date, TimeUtils.getTimeMD(cardsListInfo.arrivalTime))
                } else helper.setText(R.id.tv_end_time, "").setText(R.id.tv_end_date, "")
                // When flightId is non-null, the header becomes the card name (empty if null), a
                // space and the flightId.
                cardsListInfo.flightId?.apply {
                    carTopView.setCardNumber((item.cardName ?: "") + " " + this)
                }
            } else {

                // Only the city placeholders are set here; the time, date and seat views are left
                // as they are.
                helper.setText(R.id.tv_start_city, "出发地")
                    .setText(R.id.tv_end_city, "目的地")

            }
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        // Returns early when isQuickClick reports true, so no jump runs.
        if (view.isQuickClick()) {
            return
        }
        // The label passed to jumpButtonClick is what tells the two button actions apart.
        when (view.id) {
            R.id.tv_left -> {
                CardJumpUtil.jumpButtonClick(data, "行程详情")
            }
            R.id.tv_right -> {
                CardJumpUtil.jumpButtonClick(data, "打车去车站")
            }
        }
    }

}
