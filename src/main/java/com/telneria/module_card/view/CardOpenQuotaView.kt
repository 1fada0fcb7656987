/*
 * Builds a list-cell binding type for a quota card. On each bind it hides four of the five
 * included layouts and fills a two-column grid in the fifth with quota entries. The grid starts
 * with at most two entries, and the arrow swaps between that slice and the full list, turning
 * divider lines on for the full list. The eye icon flips a local flag that the nested adapter
 * reads in convert to mask or show each amount, so rows must be redrawn after every flip. The
 * detail text posts an event on LiveEventBus.
 */
package com.telneria.module_card.view

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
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

class CardOpenQuotaView {

    /**
     * Every bind creates a new adapter and new listeners, so the eye state and the expanded state
     * go back to their defaults whenever the cell is rebound.
     */
    fun getView(context: Context) = Type<LayoutCardQuotaBinding>(
        R.layout.layout_card_quota
    ).onBind {

        it.binding.run {

            includeQuotaType1.visibility = View.GONE
            includeQuotaType2.visibility = View.GONE
            includeQuotaType3.visibility = View.GONE
            includeQuotaType4.visibility = View.GONE
            includeQuotaType5.visibility = View.VISIBLE

            val recyclerView =
                includeQuotaType5.findViewById<RecyclerView>(R.id.recyclerView_percents)
            // Two columns; the divider rules in convert assume entries are laid out in pairs per
            // row.
            recyclerView.layoutManager = GridLayoutManager(context, 2)
            val arrow = includeQuotaType5.findViewById<ImageView>(R.id.iv_vertical_arrow5)

            // With a null item nothing below runs, so the title, the grid adapter and the
            // listeners keep whatever an earlier bind set.
            item?.let {

                // Any link in this chain may be null; a null list counts as size 0 below.
                val quotaTypeList = it.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList

                tvQuotaTitle.text = it.moduleInfoDate.title
                tvUpdateTime.text = TimeUtils.getShortTime(
                    TimeUtils.getToLong(
                        it.moduleInfoDate.createTime
                    )
                )

                // 超过两项时先只显示前两项，通过箭头展开
                val dataList = if ((quotaTypeList?.size ?: 0) > 2) {
                    arrow.visibility = View.VISIBLE
                    // With 5 entries, for example, only entries 0 and 1 are shown and the arrow
                    // becomes visible.
                    quotaTypeList?.subList(0, 2)
                } else {
                    arrow.visibility = View.GONE
                    quotaTypeList
                }

                val adapter = OpenQuotaItemAdapter()
                recyclerView.adapter = adapter
                adapter.setList(dataList)

                // 配置默认显示
                ivEys.isSelected = true
                // Starts open to match eyeStatus = true and the adapter's default of showing
                // amounts.
                ivEys.setImageResource(R.drawable.login_eye_open)
                arrow.setRotation(0f)

                arrow.setOnClickListener {
                    // The list counts as expanded when the shown count equals the full count. With
                    // 5 entries, a collapsed tap sees 2 ≠ 5, so it loads all 5 and turns the arrow
                    // 180°. The next tap sees 5 = 5 and collapses again.
                    if (adapter.data.size == (quotaTypeList?.size ?: 0)) {
                        adapter.showDividerLine(false)
                        adapter.setList(dataList)
                        arrow.setRotation(0f)
                    } else {
                        adapter.showDividerLine(true)
                        adapter.setList(quotaTypeList)
                        arrow.setRotation(180f)
                    }
                }

                // 配置item事件
                tvDetail.text = "立即核销"
                tvDetail.setOnClickListener {
                    // Posts to a string-keyed channel; whichever observer listens on that key
                    // performs the switch.
                    LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_Quota")
                }
                // Holds whether amounts are currently shown, local to this bind.
                var eyeStatus = true
                ivEys.setOnClickListener {
                    // 控制眼睛
                    if (eyeStatus) {
                        ivEys.setImageResource(R.drawable.login_eye_close)
                    } else {
                        ivEys.setImageResource(R.drawable.login_eye_open)
                    }
                    // 控制金额数字是否显示
                    adapter.showMoney(!eyeStatus)
                    // Needed because showMoney only takes effect when convert runs again for each
                    // row.
                    adapter.notifyDataSetChanged()
                    eyeStatus = !eyeStatus
                }
            }
        }
    }


    /**
     * Both flags only change rows the next time convert runs, so callers must refresh the adapter
     * with setList or a notify call after setting them.
     */
    inner class OpenQuotaItemAdapter(layoutResId: Int = R.layout.layout_card_open_quota_item) :
        BaseQuickAdapter<QuotaItemContent, BaseViewHolder>(layoutResId) {

        private var showDividerLine = false
        private var showMoney = true

        override fun convert(holder: BaseViewHolder, item: QuotaItemContent) {

            holder.setText(R.id.tv_title, item.quotaTypeName)
            val tvNumber = holder.getView<TextView>(R.id.tv_number)
            tvNumber.text = item.total

            // divider_line is shown on every row except the last grid row. With 5 entries,
            // positions 0–3 show it and 4 does not. With 4 entries, positions 0–1 show it and 2–3
            // do not.
            if (showDividerLine) {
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
            } else {
                holder.setVisible(R.id.divider_line, false)
            }

            // item_divider_line appears only on left-column cells that have a right neighbour.
            // With 5 entries, positions 0 and 2 show it, and position 4, alone in the last row,
            // does not.
            if (holder.adapterPosition % 2 == 0) {
                // 隐藏最后一行的itemline
                if (holder.adapterPosition == data.size - 1) {
                    holder.setVisible(R.id.item_divider_line, false)
                } else {
                    holder.setVisible(R.id.item_divider_line, true)
                }
            } else {//奇数隐藏itemline
                holder.setVisible(R.id.item_divider_line, false)
            }

            // The password transformation masks the displayed digits without changing the text
            // itself, so switching back restores them.
            if (showMoney) {
                tvNumber.transformationMethod = HideReturnsTransformationMethod.getInstance()

            } else {
                tvNumber.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        fun showDividerLine(isShow: Boolean) {
            this.showDividerLine = isShow
        }

        fun showMoney(isShow: Boolean) {
            this.showMoney = isShow
        }
    }

}
