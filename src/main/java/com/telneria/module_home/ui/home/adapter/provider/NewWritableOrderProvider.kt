/*
 * Binds a home-page card for an order awaiting write-off. It reads the merchant, order name,
 * amount and count from the first moduleInfo entry's extendMap and fills the card's texts. An eye
 * icon masks or reveals the amount. Taps on the detail button and the "more" area are registered
 * in init and handled in onChildClick: the detail button opens an order-selection route, and the
 * more area builds an EmployeeOrder for XszOtherChannelH5Utils.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.utils.TimeUtils
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils
import com.telneria.module_card.model.CardListModel
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.isQuickClick

/**
 * 拟人化首页 - 额度待核销订单
 */
class NewWritableOrderProvider : BaseItemProvider<CardListModel>() {

    /**
     * Registering these ids is what routes taps on them to onChildClick below.
     */
    init {
        addChildClickViewIds(R.id.tv_detail)
        addChildClickViewIds(R.id.ll_more3)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val moduleInfo = item.moduleInfo
        // Nothing is bound when moduleInfo is null or empty, and only the first entry is ever
        // read.
        if (moduleInfo.isNullOrEmpty()) return
        val moduleInfoItem = moduleInfo[0]
        /** 数据获取*/
        val contentInfo = moduleInfoItem.contentInfo
        val extendMap = contentInfo?.extendInfo?.extendMap
        val mrchName = extendMap?.mrchName ?: ""
        val orderClass =  extendMap?.name
        val orderCode = extendMap?.orderNum
        // A missing amount still yields the bare currency sign: null gives "¥" and "35.5" gives
        // "¥35.5".
        val orderAmount = "¥${extendMap?.orderAmount ?: ""}"
        // A blank updateTime shows as empty text; otherwise TimeUtils.getToLong turns the string
        // into a long, which getShortTime then formats.
        val updateTime = if (moduleInfoItem.updateTime.isNullOrBlank()) {
            ""
        } else {
            TimeUtils.getShortTime(TimeUtils.getToLong(moduleInfoItem.updateTime))
        }

        helper.setText(R.id.tv_quota_type, moduleInfoItem.topTitle)
            .setText(R.id.tv_quota_title, moduleInfoItem.title)
            .setVisible(R.id.tv_statistical_time3, false)
            .setText(R.id.tv_store_name3, mrchName)
            .setText(R.id.tv_duration_hint3, orderClass)
            .setText(R.id.tv_travel_hint3, orderAmount)
            .setText(R.id.tv_update_time, updateTime ?: "")
            .setTextColor(R.id.tv_detail, ContextCompat.getColor(context, R.color.color_24DBC3))
            .setBackgroundResource(R.id.tv_detail, R.drawable.shape_20dp_f2feff)
            .setText(R.id.tv_detail, "立即核销 >")

        // orderNum drives the "more" badge: when it is blank the count, its background and the
        // white arrow are replaced by empty text and a grey arrow.
        if (orderCode.isNullOrBlank()) {
            helper.setText(R.id.tv_more3, "")
                .setBackgroundResource(R.id.ll_more3, 0)
                .setImageResource(R.id.iv_more3, R.drawable.icon_next_gray)
        } else {
            // The badge shows orderNum plus one, so orderNum "2" displays 共3张.
            val stringBuilder = "共${(extendMap?.orderNum ?: "0").toInt() + 1}张"
            helper.setText(R.id.tv_more3, stringBuilder)
                .setBackgroundResource(R.id.ll_more3, R.drawable.shape_12dp_949ba4)
                .setImageResource(R.id.iv_more3, R.mipmap.icon_right_white) // 白色

        }
        // 眼睛点击事件
        val ivEye = helper.getView<ImageView>(R.id.iv_eys)
        // Each bind that gets past the empty check resets the eye to selected with the amount in
        // plain text, so a recycled card starts unmasked.
        ivEye.setSelected(true)
        helper.getView<TextView>(R.id.tv_travel_hint3).transformationMethod =
            HideReturnsTransformationMethod.getInstance()
        ivEye.setOnClickListener(View.OnClickListener {
            val tvTravelHint = helper.getView<TextView>(R.id.tv_travel_hint3)
            // A tap while selected masks the amount with password dots and then clears the
            // selection; the next tap restores plain text, so isSelected means "amount visible".
            if (ivEye.isSelected) {
                tvTravelHint!!.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                tvTravelHint!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            ivEye.isSelected = !ivEye.isSelected
        })
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: CardListModel,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        if (isQuickClick(view)) return
        when (view.getId()) {
            R.id.tv_detail -> {
                ARouter.getInstance().build("/quota/choseOrderList")
                    .navigation()
            }
            // The first moduleInfo entry is re-read from data at click time. Its order number,
            // channel code, client id and order type are copied into the EmployeeOrder, and fields
            // missing from extendMap become null.
            R.id.ll_more3 -> {
                val moduleInfo = data.moduleInfo
                if (moduleInfo.isNullOrEmpty()) return
                val moduleInfoItem = moduleInfo[0]
                val employeeOrder = EmployeeOrder()
                val extendMap = moduleInfoItem.contentInfo?.extendInfo?.extendMap
                employeeOrder.orderNo =(extendMap?.orderNo)
                employeeOrder.channelCode =(extendMap?.channelCode)
                employeeOrder.clientId =(extendMap?.clientId)
                employeeOrder.orderType =(extendMap?.orderType)
                XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(employeeOrder, false)
            }
        }
    }

    /**
     * Tells the multi-type adapter which rows this provider binds; layoutId is the layout inflated
     * for them.
     */
    override val itemViewType = 2010
    override val layoutId = R.layout.home_item_recommend_new_writable_order
}
