/*
 * Binds the home payment-quota card. It shows the first moduleInfo entry's title and creation time
 * and lists its quota types in a two-column grid driven by the nested OpenQuotaItemAdapter. With
 * more than two types, only the first two show until the arrow is tapped; the tap swaps the
 * adapter's list between the full and truncated versions. The eye icon flips the adapter's
 * showMoney flag and redraws every row, so amount masking is held by the adapter rather than by
 * the views. The detail button posts an event on LiveEventBus.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.QuotaItemContent
import com.telneria.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

import unnamed.isQuickClick

/**
 * 首页 - 支付额度
 */
class OpenQuotaProvider : BaseItemProvider<CardListModel>() {

    init {
        addChildClickViewIds(R.id.tv_detail)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        /** 数据获取 */
        val rl5 = helper.setGone(R.id.include_quota_type_5,false)
            .getView<RelativeLayout>(R.id.include_quota_type_5)
        val rv5 = rl5.findViewById<RecyclerView>(R.id.recyclerView_percents)
        val iv5 = rl5.findViewById<ImageView>(R.id.iv_vertical_arrow5)
        val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        rv5.layoutManager = layoutManager
        val moduleInfo = item.moduleInfo
        if (moduleInfo.isNullOrEmpty()) return
        val moduleInfoItem = moduleInfo[0]
        // Creation time, not update time, feeds the tv_update_time label.
        val updateTime = if (moduleInfoItem.createTime.isNullOrBlank()) {
            ""
        } else {
            TimeUtils.getShortTime(TimeUtils.getToLong(moduleInfoItem.createTime))
        }
        helper.setText(R.id.tv_quota_title, moduleInfoItem.title)
            .setText(R.id.tv_update_time, updateTime)
        // 额度类型

        val typeList = moduleInfoItem.contentInfo?.extendInfo?.quotaTypeList
        var newList: List<QuotaItemContent>? = typeList
        // Five types show the arrow and only the first two; two or fewer hide the arrow and show
        // all of them.
        if ((typeList?.size ?: 0) > 2) {
            iv5!!.visibility = View.VISIBLE
            newList = typeList?.subList(0, 2)
        } else iv5!!.visibility = View.GONE
        /** 控件显示 */
        val moneyAdapter = OpenQuotaItemAdapter()
        rv5!!.adapter = moneyAdapter
        moneyAdapter.setList(newList)
        // 超过两条时默认只显示前两条，点击箭头在全部数据与前两条之间切换

        val ivEys = helper.getView<ImageView>(R.id.iv_eys)
        ivEys.setSelected(true)
        ivEys.setImageResource(R.drawable.login_eye_open)
        var eyeStatus = true
        iv5!!.rotation = 0f
        iv5.setOnClickListener(View.OnClickListener {
            // The card counts as expanded when the shown list has the full list's size. With five
            // types, the first tap sees 2 versus 5 and expands with divider lines and a 180°
            // arrow. The second tap sees 5 equal to 5 and collapses back.
            if (moneyAdapter.data.size == (typeList?.size ?: 0)) {
                /** 收起 */
                moneyAdapter.showDividerLine(false)
                moneyAdapter.setList(newList)
                iv5.rotation = 0f
            } else {
                /** 展开 */
                moneyAdapter.showDividerLine(true)
                moneyAdapter.setList(typeList)
                iv5.rotation = 180f
            }
        })
        helper.setText(R.id.tv_detail, "立即核销")
        // eyeStatus is local to this bind, so each card keeps its own toggle state.
        // When true, the tap shows the closed eye and masks the amounts; the next tap reverses
        // both.
        ivEys.setOnClickListener(View.OnClickListener {
            if (eyeStatus) {
                ivEys.setImageResource(R.drawable.login_eye_close)
            } else {
                ivEys.setImageResource(R.drawable.login_eye_open)
            }
            moneyAdapter.showMoney(!eyeStatus)
            moneyAdapter.notifyDataSetChanged()
            eyeStatus = !eyeStatus
        })
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        if (isQuickClick(view)) return
        when (view.id) {
            R.id.tv_detail -> {
                // The detail button only posts "SWITCH_TO_Quota" on the "CALL_SWITCH_TO_SHOUZHI"
                // channel; any observer of that channel performs the switch.
                LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_Quota")
            }
        }
    }

    /**
     * Both flags take effect only when rows are rebound, which is why the provider calls setList
     * or notifyDataSetChanged after changing them.
     */
    class OpenQuotaItemAdapter : BaseQuickAdapter<QuotaItemContent?, BaseViewHolder>(R.layout.layout_card_open_quota_item, null) {
        private var showDividerLine // 5级额度是否展开
                = false
        private var showMoney // 5级额度是否显示金额
                = true

        override fun convert(
            holder: BaseViewHolder,
            item: QuotaItemContent?
        ) {
            holder.setText(R.id.tv_title, item!!.quotaTypeName)
            val view = holder.getView<TextView>(R.id.tv_number)
            view.text = item.total
            /** 展开收起split线 */
            if (showDividerLine) {
                when (data.size % 2) {
                    1 -> if (holder.adapterPosition < data.size - 1) {
                        holder.setVisible(R.id.divider_line, true)
                    } else {
                        holder.setVisible(R.id.divider_line, false)
                    }
                    0 -> if (holder.adapterPosition < data.size - 2) {
                        holder.setVisible(R.id.divider_line, true)
                    } else {
                        holder.setVisible(R.id.divider_line, false)
                    }
                }
            } else {
                holder.setVisible(R.id.divider_line, false)
            }
            /** item分割线 */
            if (holder.adapterPosition % 2 == 0) {
                if (holder.adapterPosition == data.size - 1) {
                    holder.setVisible(R.id.item_divider_line, false)
                } else {
                    holder.setVisible(R.id.item_divider_line, true)
                }
            } else {
                holder.setVisible(R.id.item_divider_line, false)
            }
            // Masking is reapplied from showMoney on every bind, so a toggle reaches all rows once
            // notifyDataSetChanged rebinds them.
            if (showMoney) {
                view.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                view.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        fun showDividerLine(isShow: Boolean) {
            showDividerLine = isShow
        }

        fun showMoney(isShow: Boolean) {
            showMoney = isShow
        }
    }

    override val itemViewType = 2004 // 额度开通
    override val layoutId = R.layout.home_item_recommend_open_quota
}
