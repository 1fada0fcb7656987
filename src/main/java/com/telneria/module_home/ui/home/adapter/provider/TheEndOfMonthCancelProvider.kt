/*
 * Binds a home-feed card that shows the quota entries of the first module-info element in a
 * two-column grid. The list starts collapsed to two entries, and an arrow expands it to the full
 * list; an eye icon masks the amounts. Each call to convert creates a new
 * ResidueCancelAfterAdapter, and both click listeners capture that adapter together with the full
 * list and the two-item sublist, so the expand and eye state last only until the next bind. The
 * listeners set the adapter's divider and money flags before they replace or refresh its data,
 * because the flags are only read when rows are rebound. A click on the detail text posts an event
 * on a LiveEventBus channel.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.QuotaItemContent
import com.telneria.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

import unnamed.isQuickClick

class TheEndOfMonthCancelProvider : BaseItemProvider<CardListModel>() {

    init {
        // Registers tv_detail so the base adapter routes its clicks to onChildClick.
        addChildClickViewIds(R.id.tv_detail)
    }

    /**
     * The multi-type adapter matches this key against each item's type to choose this provider.
     */
    override val itemViewType: Int
        get() = 2007

    override val layoutId: Int
        get() = R.layout.home_item_recommend_of_month_cancel

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val infoContainer = helper.getView<RelativeLayout>(R.id.include_quota_type_5)
        val recyclerView = infoContainer.findViewById<RecyclerView>(R.id.recyclerView_percents)
        val moreDetail = infoContainer.findViewById<ImageView>(R.id.iv_vertical_arrow5)
        // A new grid manager is set on every bind because the view holder, and its RecyclerView,
        // is recycled between cards.
        recyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        val mInfo = item.moduleInfo
        // With no module info the texts, adapter and listeners from an earlier bind are cleared
        // here and the quota block is hidden.
        if (mInfo.isNullOrEmpty()) {
            helper
                .setText(R.id.tv_quota_type, "")
                .setText(R.id.tv_quota_title, "")
                .setGone(R.id.include_quota_type_5, true)
            recyclerView.adapter = null
            moreDetail.setOnClickListener(null)
            helper.getView<ImageView>(R.id.iv_eys).setOnClickListener(null)
            return
        }
        // Only the first element is displayed, and any later elements are ignored.
        val cardsListInfo = mInfo[0]
        helper
            .setText(R.id.tv_quota_type, cardsListInfo.topTitle)
            .setText(R.id.tv_quota_title, cardsListInfo.title)
            .setGone(R.id.include_quota_type_5, false)

        // 完整列表与折叠时显示的前两项
        val quotaTypeList1: List<QuotaItemContent>?
        val contentInfo = cardsListInfo.contentInfo?.extendInfo
        val quotaTypeList = contentInfo?.quotaTypeList
        // A null list counts as size 0. Five entries give a collapsed view of entries 0 and 1 with
        // the arrow visible; two or fewer show the whole list and hide the arrow.
        if (quotaTypeList?.size ?: 0 > 2) {
            quotaTypeList1 = quotaTypeList?.subList(0, 2)
            moreDetail.visibility = View.VISIBLE
        } else {
            quotaTypeList1 = quotaTypeList
            moreDetail.visibility = View.GONE
        }
        // A fresh adapter per bind starts with dividers off and money shown, which is why the eye
        // and the arrow are reset to match just below.
        val mAppointQuotaLimitAdapter = ResidueCancelAfterAdapter()
        recyclerView.adapter = mAppointQuotaLimitAdapter
        mAppointQuotaLimitAdapter.setList(quotaTypeList1)
        val mEyeView = helper.getView<ImageView>(R.id.iv_eys)
        mEyeView.isSelected = true
        mEyeView.setImageResource(R.drawable.login_eye_open)
        moreDetail.rotation = 0f

        moreDetail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val dataSize = mAppointQuotaLimitAdapter.data.size
                // Whether the list is expanded is inferred from the adapter's data size. With 5
                // entries, a click while 2 are shown loads all 5, turns the dividers on and
                // rotates the arrow 180°, and the next click goes back to 2.
                if (quotaTypeList != null && dataSize == quotaTypeList.size) {
                    mAppointQuotaLimitAdapter.showDividerLine(false)
                    mAppointQuotaLimitAdapter.setList(quotaTypeList1)
                    moreDetail.rotation = 0f
                } else {
                    mAppointQuotaLimitAdapter.showDividerLine(true)
                    mAppointQuotaLimitAdapter.setList(quotaTypeList)
                    moreDetail.rotation = 180f
                }
            }
        })

        // Captured by the listener below. True means the amounts are visible, which matches the
        // adapter's showMoney default.
        var mEyeStatus = true
        mEyeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mEyeStatus) {
                    mEyeView.setImageResource(R.drawable.login_eye_close)
                } else {
                    mEyeView.setImageResource(R.drawable.login_eye_open)
                }
                // The negated state is passed before the flip, and a full refresh is needed
                // because each row reads the flag only in convert.
                mAppointQuotaLimitAdapter.showMoney(!mEyeStatus)
                mAppointQuotaLimitAdapter.notifyDataSetChanged()
                mEyeStatus = !mEyeStatus
            }
        })
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        // Returns early when isQuickClick reports true, so such clicks post nothing.
        if (view.isQuickClick()) {
            return
        }

        // 切换tab : 我的额度
        val viewId = view.id
        if (R.id.tv_detail == viewId) {
            // Subscribers to this channel are expected to act on the posted string.
            LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_Quota")
        }
    }

    /**
     * 额度适配器
     */
    inner class ResidueCancelAfterAdapter(layoutResId: Int = R.layout.layout_card_class_quota_adapter_type4) : BaseQuickAdapter<QuotaItemContent, BaseViewHolder>(layoutResId) {
        /**
         * Set to true only while the full list is shown. Read per row in convert, so a change
         * needs a data reset or a refresh to appear.
         */
        private var showDividerLine = false
        /**
         * When false, convert shows a fixed mask instead of the available amount.
         */
        private var showMoney = true

        override fun convert(holder: BaseViewHolder, item: QuotaItemContent) {
            holder.setText(R.id.tv_title, item.quotaTypeName)
            val numberView = holder.getView<TextView>(R.id.tv_number)
            // With two columns, the bottom row gets no horizontal divider. With 5 items, positions
            // 0–3 show it and position 4 does not; with 4 items, positions 0 and 1 show it and
            // positions 2 and 3 do not.
            if (showDividerLine) {
                if (data.size % 2 == 1) {
                    if (holder.adapterPosition < data.size - 1) {
                        holder.setVisible(R.id.divider_line, true)
                    } else {
                        holder.setVisible(R.id.divider_line, false)
                    }
                } else if (data.size % 2 == 0) {
                    if (holder.adapterPosition < data.size - 2) {
                        holder.setVisible(R.id.divider_line, true)
                    } else {
                        holder.setVisible(R.id.divider_line, false)
                    }
                }
            } else {
                holder.setVisible(R.id.divider_line, false)
            }

            // The column divider belongs to the left cell of each row. With 3 items, position 0
            // shows it, position 2 hides it because it has no right neighbour, and odd positions
            // never show it.
            if (holder.adapterPosition % 2 == 0) {
                if (holder.adapterPosition == data.size - 1) {
                    holder.setVisible(R.id.item_divider_line, false)
                } else {
                    holder.setVisible(R.id.item_divider_line, true)
                }
            } else {
                holder.setVisible(R.id.item_divider_line, false)
            }

            if (showMoney) {
                numberView.text = item.available
            } else {
                numberView.text = "*****"
            }

            // 进度：可用 / 总额
            var percent = 0.0
            // Progress is computed only when total is above 0, and a null amount counts as 0. For
            // example, available "30" and total "120" give 25.0, so 25; toInt truncates, so 33.3
            // becomes 33.
            if ((item.total ?: "0.0").toDouble() > 0.0) {
                percent = (item.available ?: "0.0").toDouble() / (item.total ?: "0.0").toDouble() * 100.0
            }
            val mProgressBar = holder.getView<ProgressBar>(R.id.tv_travel_percent4)
            mProgressBar.progress = percent.toInt()
        }

        /**
         * Neither setter refreshes the rows, so callers follow it with setList or
         * notifyDataSetChanged.
         */
        fun showDividerLine(isShow: Boolean) {
            showDividerLine = isShow
        }

        fun showMoney(isShow: Boolean) {
            showMoney = isShow
        }

    }
}
