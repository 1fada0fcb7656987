/*
 * Binds a card-quota item into layout_card_quota as a LastAdapter row type, showing the
 * travel-type block includeQuotaType3. getWritableOrder returns the Type, and its onBind lambda
 * runs for each bound row. The lambda reads the title, merchant name, amount, order count and
 * update time from the item's moduleInfoDate and its extendMap. It also wires three click targets:
 * the detail label opens an order-chooser route, the more area hands an EmployeeOrder to
 * XszOtherChannelH5Utils, and the eye icon toggles masking of the amount. Texts, backgrounds,
 * icons and masking are set again on every bind, so a recycled row does not keep another item's
 * look.
 */
package com.telneria.module_card.view

import android.content.Context
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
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

/**
 * 立即核销
 *
 */
class WritableOrderView {

    /**
     * The context is used only to resolve the detail label's text color; the returned Type is
     * meant to be registered with a LastAdapter.
     */
    fun getWritableOrder(context: Context): Type<LayoutCardQuotaBinding> {
        return Type<LayoutCardQuotaBinding>(R.layout.layout_card_quota).onBind{ holder ->

            //出行类
            holder.binding.includeQuotaType3.visibility = View.VISIBLE
            // When the bound item is null the apply block is skipped, so only includeQuotaType3
            // becomes visible and the rest of the row keeps whatever it showed before.
            holder.binding.item?.apply {

                holder?.binding?.apply {
                    tvQuotaType.text = moduleInfoDate.topTitle
                    tvQuotaTitle.text = moduleInfoDate.title

                    val tvStatisticalTime: TextView = holder?.binding?.includeQuotaType3?.findViewById(R.id.tv_statistical_time3)!!
                    // INVISIBLE hides the statistical time but keeps its space, so neighbouring
                    // views in the block do not shift.
                    tvStatisticalTime.visibility = View.INVISIBLE
                    val tvStoreName: TextView = holder?.binding?.includeQuotaType3?.findViewById(R.id.tv_store_name3)!!
                    tvStoreName.text = moduleInfoDate.contentInfo?.extendInfo?.extendMap?.mrchName
                    val tvDurationHint: TextView = holder?.binding?.includeQuotaType3?.findViewById(R.id.tv_duration_hint3)!!
                    tvDurationHint.text = moduleInfoDate.contentInfo?.extendInfo?.extendMap?.name
                    val tvTravelHint: TextView = holder?.binding?.includeQuotaType3?.findViewById(R.id.tv_travel_hint3)!!
                    // The if expression covers the whole right side of the plus, so a null or
                    // empty orderAmount yields just "¥", while "12.5" yields "¥12.5".
                    tvTravelHint.text = "¥" + if (TextUtils.isEmpty(moduleInfoDate.contentInfo?.extendInfo?.extendMap?.orderAmount)) "" else moduleInfoDate.contentInfo?.extendInfo?.extendMap?.orderAmount

                    tvUpdateTime.text = TimeUtils.getShortTime(TimeUtils.getToLong(moduleInfoDate.updateTime))
                    tvDetail.setTextColor(ContextCompat.getColor(context!!, R.color.color_24DBC3))
                    tvDetail.setBackgroundResource(R.drawable.shape_20dp_f2feff)
                    tvDetail.text = "立即核销 >"
                    tvDetail.setOnClickListener {
                        // Navigation goes through ARouter by path, and no item data is passed with
                        // it.
                        ARouter.getInstance().build("/quota/choseOrderList").navigation()
                    }

                    //更多按钮
                    val llMore: LinearLayout = holder?.binding?.includeQuotaType3?.findViewById(R.id.ll_more3)!!
                    // The extendMap values are read when the click happens, so any of the four
                    // EmployeeOrder fields is null if the map or one of its parent objects is
                    // missing.
                    llMore.setOnClickListener {
                        val employeeOrder = EmployeeOrder()
                        employeeOrder.orderNo = moduleInfoDate.contentInfo?.extendInfo?.extendMap?.orderNo
                        employeeOrder.channelCode = moduleInfoDate.contentInfo?.extendInfo?.extendMap?.channelCode
                        employeeOrder.clientId = moduleInfoDate.contentInfo?.extendInfo?.extendMap?.clientId
                        employeeOrder.orderType = moduleInfoDate.contentInfo?.extendInfo?.extendMap?.orderType
                        XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(employeeOrder, false)
                    }
                    // With no orderNum there is no count, the arrow is gray, and the background
                    // is cleared.
                    if (TextUtils.isEmpty(moduleInfoDate.contentInfo?.extendInfo?.extendMap?.orderNum)) {

                        val tvMore: TextView = holder?.binding?.includeQuotaType3?.findViewById(R.id.tv_more3)!!
                        tvMore.text = ""
                        // Resource id 0 removes the background. The other branch sets
                        // shape_12dp_949ba4, and without this reset a recycled row could keep that
                        // background.
                        llMore.setBackgroundResource(0)
                        val ivMore: ImageView = holder?.binding?.includeQuotaType3?.findViewById(R.id.iv_more3)!!
                        ivMore.setImageResource(R.drawable.icon_next_gray)

                    } else {

                        val tvMore: TextView = holder?.binding?.includeQuotaType3?.findViewById(R.id.tv_more3)!!
                        // The shown count is orderNum plus one, so orderNum "2" gives "共3张". This
                        // branch runs only for a non-empty orderNum, so the inner empty check
                        // never picks "0" here.
                        tvMore.text = "共" + (Integer.parseInt(if (TextUtils.isEmpty(moduleInfoDate.contentInfo?.extendInfo?.extendMap?.orderNum)) "0" else moduleInfoDate.contentInfo?.extendInfo?.extendMap?.orderNum) + 1) + "张"
                        // This local shadows the outer llMore but finds the same view.
                        val llMore: LinearLayout = holder?.binding?.includeQuotaType3?.findViewById(R.id.ll_more3)!!
                        llMore.setBackgroundResource(R.drawable.shape_12dp_949ba4)
                        val ivMore: ImageView = holder?.binding?.includeQuotaType3?.findViewById(R.id.iv_more3)!!
                        ivMore.setImageResource(R.mipmap.icon_right_white)
                    }

                    //显示隐藏
                    ivEys.isSelected = true
                    // Each bind starts with the amount unmasked and the eye selected, so a
                    // recycled row does not inherit a masked amount.
                    tvTravelHint.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    holder?.binding?.ivEys?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // A selected eye means the amount is visible, so a click masks it with
                            // dots. The flag is flipped afterwards, which makes the next click
                            // unmask it.
                            if (holder.binding.ivEys.isSelected) {
                                val tvTravelHint: TextView = holder?.binding?.includeQuotaType3?.findViewById(R.id.tv_travel_hint3)!!
                                tvTravelHint.transformationMethod = PasswordTransformationMethod.getInstance()
                            } else {
                                val tvTravelHint: TextView = holder?.binding?.includeQuotaType3?.findViewById(R.id.tv_travel_hint3)!!
                                tvTravelHint.transformationMethod = HideReturnsTransformationMethod.getInstance()
                            }
                            holder.binding.ivEys.isSelected = !holder.binding.ivEys.isSelected
                        }
                    })
                }
            }
        }
    }

}
