/*
 * Renders the car-appointment card in a multi-type list and handles its two bottom buttons.
 * convert fills a CarTopView header, the departure time, address and car type from the first
 * moduleInfo entry, and labels tv_left and tv_right from the first two buttonList entries.
 * onChildClick drops quick repeat taps, then sends the left button through
 * CardJumpUtil.jumpButtonClick with its shown text and opens a confirm dialog for the right
 * button. On confirm, showDialog either dials the driver's phone or, when an empty phone was
 * passed, runs the left button's jump.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.TimeUtils
import com.telneria.common.utils.DialogUtil
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.isQuickClick

/**
 * 用车预约
 */
class AppointmentCarProvider : BaseItemProvider<CardListModel>() {

    /**
     * The multi-type adapter matches items to this provider by this value.
     */
    override val itemViewType: Int
        get() = 42

    override val layoutId: Int
        get() = R.layout.home_item_recommend_appointment_car

    init {
        // Registering these ids is what makes onChildClick receive taps on the two buttons.
        addChildClickViewIds(R.id.tv_left, R.id.tv_right)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        item.moduleInfo?.let {
            if (it.isNotEmpty()) {
                val moduleInfo = it[0]
                val appointmentView = helper.getView<CarTopView>(R.id.ctv_appointment_view)
                appointmentView.apply {
                    // Null parts become empty strings, so a plate "A123" with no driver name shows
                    // "A123 " with a trailing space.
                    setCardName((moduleInfo.driverCard ?: "") + " " + (moduleInfo.driverName ?: ""))
                    item.icon?.let { setImg(it) }
                    // The header's right button opens the ignore popup for this card, keyed by
                    // moduleId, unionId and the holder's current layout position.
                    onClickRightBtn {
                        CardJumpUtil.showIgnorePopupWindow(
                            it, item.moduleId, item.unionId, helper.layoutPosition
                        )
                    }
                }
                // The time string is parsed with the library's default pattern and shown again as
                // "MM月dd日 HH:mm".
                if (!moduleInfo.departureTime.isNullOrBlank()) {
                    helper.setText(
                        R.id.tv_appointment_time, TimeUtils.millis2String(
                            TimeUtils.string2Millis(moduleInfo.departureTime),
                            "MM月dd日 HH:mm"
                        )
                    )
                } else {
                    // Cleared explicitly because a recycled holder would otherwise keep the
                    // previous card's time.
                    helper.setText(R.id.tv_appointment_time, "")
                }
                helper.setText(R.id.appointment_tv_address, moduleInfo.startName)
                    .setText(R.id.tv_car_type, moduleInfo.driverCarType)
            }
        }
        // The first entry labels the left button and the second labels the right one; any further
        // entries are ignored.
        item.buttonList?.let {
            if (it.isNotEmpty()) {
                helper.setText(R.id.tv_left, it[0].buttonName)
            }
            if (it.size > 1) {
                helper.setText(R.id.tv_right, it[1].buttonName)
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
        // super runs first, so the base handling happens even for taps filtered out here as too
        // quick.
        if (view.isQuickClick()) {
            return
        }
        if (view.id == R.id.tv_left) {
            // The label is read from the tapped view, so the jump uses exactly the text on screen.
            val buttonName = if (view is TextView) {
                view.text.toString()
            } else ""
            CardJumpUtil.jumpButtonClick(data, buttonName)
        } else if (view.id == R.id.tv_right) {
            // The right button's fallback action is the left button's, so its label is captured as
            // the title for the dialog.
            val title = helper.getView<TextView>(R.id.tv_left).text.toString()
            data.moduleInfo?.let {
                if (it.isNotEmpty()) {
                    // A non-blank phone shows the call dialog, and return skips the fallback
                    // dialog below.
                    if (!it[0].driverPhone.isNullOrBlank()) {
                        showDialog("是否拨打电话\n${it[0].driverPhone}", it[0].driverPhone.toString(), data, title)
                        return
                    }
                }
            }
            // Reached when moduleInfo is null or empty or the phone is blank; the empty phone
            // makes confirm jump instead of dial.
            showDialog("暂无司机电话\n是否查看预约订单详情？", "", data, title)
        }
    }

    private fun showDialog(
        content: String,
        phone: String,
        model: CardListModel,
        title: String
    ) {
        DialogUtil().Builder()
            .showOKCancelDialog(
                "",
                content,
                "确定",
                "取消"
            )
            .callbackOnConfirm {
                // A blank phone selects the jump branch; otherwise PhoneUtils.dial opens the
                // dialer with the number filled in.
                if (phone.isBlank()) {
                    CardJumpUtil.jumpButtonClick(model, title)
                } else {
                    PhoneUtils.dial(phone)
                }
            }
            .callbackOnCancel {

            }
            .showDialog()
    }

}
