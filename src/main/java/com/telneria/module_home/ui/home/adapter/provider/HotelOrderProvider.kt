/*
 * Shows a hotel-order card with a start date, an end date, a duration, an address and two text
 * buttons. convert reads only the first moduleInfo entry, and the first two buttonList entries.
 * Every text it writes is set again on each bind, either to data or to "", so recycled holders
 * show no stale dates or button names. A tap on either button passes that button's displayed text
 * to jumpButtonClick, which picks the action.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import android.widget.TextView
import com.telneria.common.utils.TimeUtils
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.isQuickClick

/**
 * 酒店订单
 *
 */
class HotelOrderProvider : BaseItemProvider<CardListModel>() {

    /**
     * The adapter routes items of type 7 to this provider.
     */
    override val itemViewType = 7
    override val layoutId = R.layout.home_item_recommend_hotel_order

    init {
        addChildClickViewIds(
            R.id.tv_left,
            R.id.tv_right
        )
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val view = helper.getView<CarTopView>(R.id.ctv_view_train)
        // A null icon skips setImg, leaving whatever image the view already held.
        item.icon?.let {
            view.setImg(it)
        }

        // The card name is shown first, then replaced by hotelName when moduleInfo has an entry.
        view.setCardName(item.cardName)
        val moduleInfo = item.moduleInfo
        if (!moduleInfo.isNullOrEmpty()) {
            val dataBean = moduleInfo[0]
            view.setCardName(dataBean.hotelName)
            // Each date fills two fields, a day string and a month-day text. A blank date clears
            // both fields.
            if (!dataBean.departureDate.isNullOrBlank()) {
                // departureDate fills the start fields and arrivalDate the end fields.
                helper.setText(R.id.tv_start_date, TimeUtils.getDayString(dataBean.departureDate))
                    .setText(R.id.tv_start_time, TimeUtils.getTimeMD(dataBean.departureDate))
            } else {
                helper.setText(R.id.tv_start_date, "")
                    .setText(R.id.tv_start_time, "")
            }
            if (!dataBean.arrivalDate.isNullOrBlank()) {
                helper.setText(R.id.tv_end_date, TimeUtils.getDayString(dataBean.arrivalDate))
                    .setText(R.id.tv_end_time, TimeUtils.getTimeMD(dataBean.arrivalDate))
            } else {
                helper.setText(R.id.tv_end_date, "")
                    .setText(R.id.tv_end_time, "")
            }

            helper.setText(R.id.tv_all, dataBean.duration)
                .setText(R.id.tv_address, dataBean.hotelAddress)

        }

        val buttonList = item.buttonList
        if (!buttonList.isNullOrEmpty()) {
            helper.setText(R.id.tv_left, buttonList[0].buttonName)
            // For example, one button puts its name on the left and blanks the right. Three
            // buttons show the first two and drop the third.
            if (buttonList.size > 1) {
                helper.setText(R.id.tv_right, buttonList[1].buttonName)
            } else {
                helper.setText(R.id.tv_right, "")
            }
        } else {
            // The buttons are blanked, not hidden, when there is no list.
            helper.setText(R.id.tv_left, "")
                .setText(R.id.tv_right, "")
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        if (view.isQuickClick()) return
        when (view.id) {
            R.id.tv_left,
            R.id.tv_right ->
                CardJumpUtil.jumpButtonClick(
                    data,
                    if (view is TextView) view.text.toString() else ""
                )
        }
    }
}
