/*
 * Builds a LastAdapter item type for a quota card that always shows the fifth quota layout and
 * lists quota entries in a two-column grid. On bind, the title and update time come from the bound
 * item's moduleInfoDate. When there are more than two entries, the list starts collapsed to the
 * first two, and an arrow switches between that slice and the full list. An eye icon switches the
 * inner adapter between printing amounts and a masked string. Both switches keep their state in
 * the bind closure and a fresh adapter, so every rebind returns to collapsed with amounts visible.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardQuotaBinding
import com.telneria.module_card.model.QuotaItemContent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus

class CardTheEndOfMonthCancelView {


    /**
     * The context is used only to build the grid layout manager.
     */
    fun getTheEndOfMonthCancel(context: Context): Type<LayoutCardQuotaBinding> {
        return Type<LayoutCardQuotaBinding>(R.layout.layout_card_quota)
            .onBind {
                //外框
                val item = it.binding.item
                item?.apply {
                    it.binding.tvQuotaType.text = this.moduleInfoDate.topTitle
                    it.binding.tvQuotaTitle.text = this.moduleInfoDate.title
                }
                //类型
                it.binding.includeQuotaType1.visibility = View.GONE
                it.binding.includeQuotaType2.visibility = View.GONE
                it.binding.includeQuotaType3.visibility = View.GONE
                it.binding.includeQuotaType4.visibility = View.GONE
                it.binding.includeQuotaType5.visibility = View.VISIBLE

                val recyclerView =
                    it.binding.includeQuotaType5.findViewById<RecyclerView>(R.id.recyclerView_percents)
                // Two columns put entries in pairs per row, and the adapter's divider rules below
                // depend on that column count.
                recyclerView.layoutManager =
                    GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                val ivVerticalArrow =
                    it.binding.includeQuotaType5.findViewById<ImageView>(R.id.iv_vertical_arrow5)

                val mCardInfoModel = it.binding.item
                mCardInfoModel?.apply {
                    val contentInfo = moduleInfoDate.contentInfo
                    val quotaTypeList = contentInfo?.extendInfo?.quotaTypeList
                    it.binding.tvQuotaTitle.text = moduleInfoDate.title
                    it.binding.tvUpdateTime.text =
                        TimeUtils.getShortTime(TimeUtils.getToLong(this.moduleInfoDate.createTime))
                    //当前额度 >2 ,需要设置展开收起
                    val residueCancelAfterList = if ((quotaTypeList?.size ?: 0) > 2) {
                        ivVerticalArrow.visibility = View.VISIBLE
                        quotaTypeList?.subList(0, 2)
                    } else {
                        ivVerticalArrow.visibility = View.GONE
                        quotaTypeList
                    }
                    // A new adapter is made on each bind, so its divider flag starts off and its
                    // money flag starts on.
                    val residueCancelAfterAdapter = ResidueCancelAfterAdapter(
                        R.layout.layout_card_class_quota_adapter_type4
                    )
                    recyclerView.adapter = residueCancelAfterAdapter
                    residueCancelAfterAdapter.setList(residueCancelAfterList)

                    //显示金额/默认显示
                    it.binding.ivEys.isSelected = true
                    ivVerticalArrow.rotation = 0f
                    ivVerticalArrow.setOnClickListener {
                        // Expanded is detected by comparing sizes. With 5 entries, a click on the
                        // collapsed list (2 shown) loads all 5 and turns the arrow 180°. The next
                        // click sees 5 == 5 and restores the 2-entry slice.
                        if (residueCancelAfterAdapter.data.size == quotaTypeList?.size) {
                            residueCancelAfterAdapter.showDividerLine(false)
                            residueCancelAfterAdapter.setList(residueCancelAfterList)
                            ivVerticalArrow.rotation = 0f
                        } else {
                            residueCancelAfterAdapter.showDividerLine(true)
                            residueCancelAfterAdapter.setList(quotaTypeList)
                            ivVerticalArrow.rotation = 180f
                        }
                    }
                    // Only posts a string on the LiveEventBus channel; any screen switch is left
                    // to its observers.
                    it.binding.tvDetail.setOnClickListener {
                        LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI")
                            .post("SWITCH_TO_Quota")

                    }
                    // Local to this bind and captured by the click lambda, so the eye state is
                    // lost when the item is rebound.
                    var mEyeStatus: Boolean = true //true-可见 false-隐藏
                    it.binding.ivEys.setImageResource(R.drawable.login_eye_open)
                    it.binding.ivEys.setOnClickListener { _ ->
                        val eyeStatus = mEyeStatus
                        if (eyeStatus) {
                            it.binding.ivEys.setImageResource(R.drawable.login_eye_close)
                        } else {
                            it.binding.ivEys.setImageResource(R.drawable.login_eye_open)
                        }
                        // The flag is set before notifyDataSetChanged because convert reads
                        // showMoney while rebinding the rows.
                        residueCancelAfterAdapter.showMoney(
                            !eyeStatus
                        )
                        residueCancelAfterAdapter.notifyDataSetChanged()

                        mEyeStatus = !eyeStatus
                    }

                }

            }
    }

    inner class ResidueCancelAfterAdapter(
        layoutResId: Int = R.layout.layout_card_class_quota_adapter_type4
    ) : BaseQuickAdapter<QuotaItemContent, BaseViewHolder>(layoutResId) {
        /**
         * The setters only store the flags. A refresh must follow: setList does this for the
         * arrow, and notifyDataSetChanged does it for the eye.
         */
        private var showDividerLine = false
        private var showMoney = true
        fun showDividerLine(isShow: Boolean) {
            showDividerLine = isShow
        }

        fun showMoney(isShow: Boolean) {
            showMoney = isShow
        }

        override fun convert(holder: BaseViewHolder, item: QuotaItemContent) {
            holder.setText(R.id.tv_title, item.quotaTypeName)
            val tvTravelPercent1 = holder.getView<TextView>(R.id.tv_number)


            // Horizontal dividers go under every row except the last one. With 5 items, positions
            // 0–3 get one and position 4 does not. With 4 items, positions 0–1 get one and 2–3
            // (the last row) do not.
            when (showDividerLine) {
                true -> {
                    when (data.size % 2) {
                        1 -> {
                            if (holder.adapterPosition < data.size - 1) {
                                holder.setVisible(R.id.divider_line, true)
                            } else {
                                holder.setVisible(R.id.divider_line, false)
                            }
                        }
                        0 -> {
                            if (holder.adapterPosition < data.size - 2) {
                                holder.setVisible(R.id.divider_line, true)
                            } else {
                                holder.setVisible(R.id.divider_line, false)
                            }
                        }
                    }
                }
                false -> {
                    holder.setVisible(R.id.divider_line, false)
                }
            }
            //竖线
            if (holder.adapterPosition % 2 ==0){
                if (holder.adapterPosition == data.size - 1) {
                    holder.setVisible(R.id.item_divider_line,false)
                }else{
                    holder.setVisible(R.id.item_divider_line,true)
                }
            }else{
                holder.setVisible(R.id.item_divider_line,false)

            }
            if (showMoney) {
                tvTravelPercent1.text = item.available

            } else {
                tvTravelPercent1.text = "*****"
            }

            var mPercent: Double = 0.0 //默认0
            if ((item.total ?: "0.0").toDouble() > 0) {
                mPercent = (item.available ?: "0.0").toDouble() / (item.total
                    ?: "0.0").toDouble() * 100
            }
            val view = holder.getView<ProgressBar>(R.id.tv_travel_percent4)
            view.progress = mPercent.toInt()

        }


    }
}
