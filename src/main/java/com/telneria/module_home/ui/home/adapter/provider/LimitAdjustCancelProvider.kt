/*
 * Renders a home-feed card for the multi-type list that shows up to two quota entries in a
 * two-column grid, can expand to show all of them, and can mask their amounts. For each bound
 * item, `convert` reads the first module entry, fills the header texts and builds a fresh inner
 * grid adapter. The arrow and eye listeners close over that adapter and the full list, so they
 * always act on the current bind. Taps on the detail link go through `onChildClick` and are posted
 * to an event bus.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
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

import android.view.View

import unnamed.isQuickClick

class LimitAdjustCancelProvider : BaseItemProvider<CardListModel>() {

    /**
     * The multi-type adapter sends items whose type equals this value to this provider, so it must
     * differ from the types of the other registered providers.
     */
    override val itemViewType = 2005
    override val layoutId = R.layout.home_item_recommend_limit_adjust_cancel

    init {
        // Registering the view here is what routes taps on it to `onChildClick`.
        addChildClickViewIds(R.id.tv_detail)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        // The holder may be recycled from a bind that hid the card on the empty path, so the card
        // is made visible again first.
        helper.setGone(R.id.include_quota_type_5, false)
        val cardView = helper.getView<RelativeLayout>(R.id.include_quota_type_5)
        val recyclerView = cardView.findViewById<RecyclerView>(R.id.recyclerView_percents)
        val ivVerticalArrow5 = cardView.findViewById<ImageView>(R.id.iv_vertical_arrow5)
        recyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        val moduleInfo = item.moduleInfo
        if (moduleInfo.isNullOrEmpty()) {
            helper.setText(R.id.tv_quota_type, "")
                .setText(R.id.tv_quota_title, "")
                .setText(R.id.tv_update_time, "")
                .setGone(R.id.include_quota_type_5, true)
            // Removes the eye listener left by an earlier bind, so a recycled row cannot toggle an
            // adapter that belongs to another item.
            helper.getView<ImageView>(R.id.iv_eys).setOnClickListener(null)
            return
        }
        moduleInfo[0].let {
            val updateTime = if (!it.createTime.isNullOrBlank()) {
                TimeUtils.getShortTime(TimeUtils.getToLong(it.createTime))
            } else ""

            helper.setText(R.id.tv_quota_type, it.topTitle)
                .setText(R.id.tv_quota_title, it.title)
                .setText(R.id.tv_update_time, updateTime)

            val quotaTypeList = it.contentInfo?.extendInfo?.quotaTypeList
            // The grid starts collapsed to one row: with five entries `list` is the first two and
            // the arrow shows, while with two or fewer the full list is used and the arrow stays
            // hidden.
            val list = if ((quotaTypeList?.size ?: 0) > 2) {
                ivVerticalArrow5.visibility = View.VISIBLE
                quotaTypeList?.subList(0, 2)
            } else {
                ivVerticalArrow5.visibility = View.GONE
                quotaTypeList
            }
            // A new adapter is made on every bind, and the closures below capture this instance.
            val adapter = OpenQuotaItemAdapter()
            recyclerView.adapter = adapter
            adapter.setList(list)

            val ivEys5 = helper.getView<ImageView>(R.id.iv_eys)
            // The eye resets to open because a new adapter starts with `showMoney` true.
            ivEys5.isSelected = true
            ivEys5.setImageResource(R.drawable.login_eye_open)
            // 是否展开
            ivVerticalArrow5.rotation = 0F
            ivVerticalArrow5.setOnClickListener {
                // Expanded state is inferred from the row count: with five entries the collapsed
                // adapter holds 2, so a tap expands to 5 and turns on dividers; the next tap sees
                // 5 == 5 and collapses.
                if (adapter.data.size == (quotaTypeList?.size ?: 0)) {
                    adapter.showDividerLine(false)
                    adapter.setList(list)
                    ivVerticalArrow5.rotation = 0F
                } else {
                    adapter.showDividerLine(true)
                    adapter.setList(quotaTypeList)
                    ivVerticalArrow5.rotation = 180F
                }
            }
            // 是否展示数字
            var mEyeStatus = true
            ivEys5.setOnClickListener {
                if (mEyeStatus) {
                    ivEys5.setImageResource(R.drawable.login_eye_close)
                } else {
                    ivEys5.setImageResource(R.drawable.login_eye_open)
                }
                adapter.showMoney(!mEyeStatus)
                // `showMoney` only stores the flag, so every row must be rebound for it to apply.
                // Because rows read the flag on every bind, the mask also survives expand and
                // collapse.
                adapter.notifyDataSetChanged()
                mEyeStatus = !mEyeStatus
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
        // When `isQuickClick` reports the view, the tap is dropped.
        if (isQuickClick(view)) {
            return
        }
        when (view.id) {
            R.id.tv_detail -> {
                // Only posts a message on the named channel; whatever reacts to it subscribes
                // elsewhere.
                LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_Quota")
            }
        }
    }

    inner class OpenQuotaItemAdapter constructor(layoutResId: Int = R.layout.layout_card_open_quota_item) :
        BaseQuickAdapter<QuotaItemContent, BaseViewHolder>(layoutResId) {

        /**
         * Starts false to match the collapsed grid; the setters below do not refresh any rows
         * themselves.
         */
        private var showDividerLine = false
        private var showMoney = true

        override fun convert(holder: BaseViewHolder, item: QuotaItemContent) {
            holder.setText(R.id.tv_title, item.quotaTypeName)
            val tvNumber = holder.getView<TextView>(R.id.tv_number)
            tvNumber.text = item.total

            // With dividers on, `divider_line` shows under every row except the last grid row.
            // With 5 items, positions 0–3 show it and 4 does not; with 4 items, 0–1 show it and
            // 2–3 do not.
            if (showDividerLine) {
                when (data.size % 2) {
                    1 -> {
                        if (holder.adapterPosition < (data.size - 1))
                            holder.setVisible(R.id.divider_line, true)
                        else
                            holder.setVisible(R.id.divider_line, false)
                    }
                    0 -> {
                        if (holder.adapterPosition < (data.size - 2))
                            holder.setVisible(R.id.divider_line, true)
                        else
                            holder.setVisible(R.id.divider_line, false)
                    }
                }
            } else {
                holder.setVisible(R.id.divider_line, false)
            }
            // `item_divider_line` belongs only to left-column cells (even positions) that have a
            // neighbour to the right. With 3 items, position 2 sits alone and hides it.
            if (holder.adapterPosition % 2 == 0) {
                if (holder.adapterPosition == (data.size - 1))
                    holder.setVisible(R.id.item_divider_line, false)
                else
                    holder.setVisible(R.id.item_divider_line, true)
            } else
                holder.setVisible(R.id.item_divider_line, false)

            // `PasswordTransformationMethod` draws each character as a dot, and
            // `HideReturnsTransformationMethod` shows the real text. The underlying text stays the
            // same either way.
            if (showMoney)
                tvNumber.transformationMethod = HideReturnsTransformationMethod.getInstance() //显示密码
            else
                tvNumber.transformationMethod = PasswordTransformationMethod.getInstance() //隐藏密码
        }

        fun showDividerLine(isShow: Boolean) {
            this.showDividerLine = isShow
        }

        fun showMoney(isShow: Boolean) {
            this.showMoney = isShow
        }
    }
}
