/*
 * Binds appointment-car cards in a LastAdapter list: each bind fills the card header and departure
 * time and wires the left and right buttons. The right button opens a confirm dialog that either
 * dials the driver or, when no phone is known, runs the same jump as the left button using its
 * label.
 */
package com.telneria.module_card.view

import android.content.Context
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.TimeUtils
import com.telneria.common.utils.DialogUtil
import com.telneria.module_card.R
import com.telneria.module_card.databinding.ItemAppointmentCarBinding
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import org.koin.core.KoinComponent
import unnamed.clickDelay

class CardAppointmentCarView : KoinComponent {


    fun getAppointmentCarView(context: Context): com.github.nitrico.lastadapter.Type<ItemAppointmentCarBinding> {
        // The onBind block runs on every bind and does nothing when the binding has no item.
        return com.github.nitrico.lastadapter.Type<ItemAppointmentCarBinding>(R.layout.item_appointment_car)
            .onBind { holder ->
                holder.binding.item?.let { item ->
                    holder.binding.ctvAppointmentView.apply {
                        //卡片名
                        setCardName(item.moduleInfoDate.driverCard ?: item.moduleInfoDate.driverName?.let { " $it" } ?: "")
                        //图标
                        item.icon?.let { setImg(it) }
                        //忽略卡片弹窗
                        onClickRightBtn { view ->
                            CardJumpUtil.showIgnorePopupWindow(view, item.moduleId, item.unionId, holder.layoutPosition)
                        }
                    }
                    // Passes the item and the left button's current label to
                    // CardJumpUtil.jumpButtonClick.
                    holder.binding.tvLeft.clickDelay {
                        CardJumpUtil.jumpButtonClick(item, it.text.toString())
                    }
                    holder.binding.tvAppointmentTime.apply {
                        // Parses departureTime with TimeUtils' default pattern and shows it as
                        // month, day and hour:minute, with no year.
                        text = TimeUtils.millis2String(TimeUtils.string2Millis(item.moduleInfoDate.departureTime), "MM月dd日 HH:mm")
                    }
                    holder.binding.tvRight.clickDelay {
                        // Passing an empty phone makes the dialog's confirm run the jump instead
                        // of dialing.
                        if (item.moduleInfoDate.driverPhone.isNullOrEmpty()) {
                            showDialog("暂无司机电话\n是否查看预约订单详情？", "", item,holder.binding.tvLeft.text.toString())
                        } else {
                            showDialog("是否拨打电话\n${item.moduleInfoDate.driverPhone}", item.moduleInfoDate.driverPhone.toString(), item,holder.binding.tvLeft.text.toString())
                        }
                    }
                }
            }

    }


    /**
     * The blankness of phone picks the confirm branch, title is forwarded to the jump, and cancel
     * does nothing.
     */
    internal fun showDialog(content: String, phone: String, model: CardListModel,title: String) {
        DialogUtil().Builder().showOKCancelDialog("", content, "确定", "取消")
            .callbackOnConfirm {
                // Whitespace-only phones also take the jump branch.
                if (phone.isBlank()) {
                    CardJumpUtil.jumpButtonClick(model, title)
                } else {
                    PhoneUtils.dial(phone)
                }
            }
            .callbackOnCancel {

            }.showDialog()
    }
}
