/*
 * Builds a LastAdapter row type for the card quota layout and fills it from the bound item's
 * moduleInfoDate on every bind. Header texts, the second quota include and the detail button are
 * all set inside one onBind block. The detail button opens a fixed ARouter route. Tapping the
 * "more" area copies the order fields into an EmployeeOrder and passes it to
 * XszOtherChannelH5Utils.
 */
package com.telneria.module_card.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.utils.TimeUtils
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardQuotaBinding
import com.github.nitrico.lastadapter.Type

class WritableOffView {
    /**
     * The context is used only to resolve the detail text color. The returned Type is handed to
     * the adapter, which runs onBind for each row of this layout.
     */
    fun getWritableOff(context: Context): Type<LayoutCardQuotaBinding> {
        return Type<LayoutCardQuotaBinding>(R.layout.layout_card_quota)
            .onBind {
                // This is set before the null check on item, so the include is visible even when
                // no item is bound.
                it.binding.includeQuotaType2.visibility = View.VISIBLE
                // With a null item nothing below runs, so a recycled row keeps the texts and
                // listeners from its previous binding.
                it.binding.item?.run {
                    it.binding.tvQuotaType.text = moduleInfoDate.topTitle
                    it.binding.tvQuotaTitle.text = moduleInfoDate.title
                    // A null createTime is passed to the formatter as an empty string.
                    it.binding.includeQuotaType2.findViewById<TextView>(R.id.tv_statistical_time2).text = "数据于${TimeUtils.getTimeDT(moduleInfoDate.createTime ?: "")}统计得出"
                    it.binding.includeQuotaType2.findViewById<TextView>(R.id.tv_ticketNo).text = moduleInfoDate.contentInfo?.extendInfo?.extendMap?.orderNo
                    it.binding.includeQuotaType2.findViewById<TextView>(R.id.tv_ticketContent).text = moduleInfoDate.contentInfo?.extendInfo?.extendMap?.name
                    // A missing amount leaves only the currency sign.
                    it.binding.includeQuotaType2.findViewById<TextView>(R.id.tv_ticketMoney).text = "¥" + (moduleInfoDate.contentInfo?.extendInfo?.extendMap?.orderAmount ?: "")
                    // updateTime is converted to a long first and then formatted as a short time.
                    it.binding.tvUpdateTime.text = TimeUtils.getShortTime(TimeUtils.getToLong(moduleInfoDate.updateTime))
                    it.binding.tvDetail.setTextColor(ContextCompat.getColor(context, R.color.color_24DBC3))
                    it.binding.tvDetail.setBackgroundResource(R.drawable.shape_20dp_f2feff)
                    it.binding.tvDetail.text = "立即核销 >"
                    it.binding.tvDetail.setOnClickListener {
                        // No extras are attached, so the target route gets no data from this row.
                        ARouter.getInstance().build("/quota/choseOrderList").navigation()
                    }
                    // A null or empty orderNum selects the plain state: no count text, no
                    // background and a gray arrow.
                    if (TextUtils.isEmpty(moduleInfoDate.contentInfo?.extendInfo?.extendMap?.orderNum)) {
                        it.binding.includeQuotaType2.findViewById<TextView>(R.id.tv_more2).text = ""
                        it.binding.includeQuotaType2.findViewById<LinearLayout>(R.id.ll_more2).setBackgroundResource(0)
                        it.binding.includeQuotaType2.findViewById<ImageView>(R.id.iv_more2).setImageResource(R.drawable.icon_next_gray)
                    } else {
                        // The count shown is orderNum plus one, so an orderNum of "2" displays 3.
                        it.binding.includeQuotaType2.findViewById<TextView>(R.id.tv_more2).text = "共" + ((moduleInfoDate.contentInfo?.extendInfo?.extendMap?.orderNum ?: "0").toInt() + 1) + "张"
                        it.binding.includeQuotaType2.findViewById<LinearLayout>(R.id.ll_more2).setBackgroundResource(R.drawable.shape_12dp_949ba4)
                        it.binding.includeQuotaType2.findViewById<ImageView>(R.id.iv_more2).setImageResource(R.mipmap.icon_right_white)
                    }
                    // The listener is attached in both branches, so the area stays clickable even
                    // when the count is hidden.
                    it.binding.includeQuotaType2.findViewById<LinearLayout>(R.id.ll_more2).setOnClickListener {
                        // The order fields are read when the tap happens, from the moduleInfoDate
                        // this row was bound with.
                        val order = EmployeeOrder()
                        order.orderNo = moduleInfoDate.contentInfo?.extendInfo?.extendMap?.orderNo
                        order.channelCode = moduleInfoDate.contentInfo?.extendInfo?.extendMap?.channelCode
                        order.clientId = moduleInfoDate.contentInfo?.extendInfo?.extendMap?.clientId
                        order.orderType = moduleInfoDate.contentInfo?.extendInfo?.extendMap?.orderType
                        XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(order, false)
                    }
                }
            }
    }
}
