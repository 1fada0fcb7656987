/*
 * Multi-type adapter over MultiItemDto. It registers view type 1 for the active recruit layout and
 * type 2 for the stopped layout. BaseMultiItemQuickAdapter picks each row's layout from the item's
 * type.
 */
package com.telneria.core.ui.enterprise.recommend.adapter

import android.content.Context
import android.widget.TextView
import com.telneria.core.R
import com.telneria.core.ui.enterprise.recommend.entity.MultiItemDto
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * position is fixed when the adapter is built, so it is the same value for every row rather than a
 * per-row index.
 */
class MyRecruitChildAdapter(context: Context, private var position: Int) :
    BaseMultiItemQuickAdapter<MultiItemDto, BaseViewHolder>() {
    init {
        addItemType(1, R.layout.item_my_recruit_child)
        addItemType(2, R.layout.item_my_recruit_child_stop)
    }

    override fun convert(h: BaseViewHolder, item: MultiItemDto) {
        val entity = item.entity
        val tvPosName = h.getView<TextView>(R.id.tvPosName)
        val tvContent = h.getView<TextView>(R.id.tvContent)
        // itemViewType equals the key passed to addItemType, so 1 and 2 match the registrations in
        // init. Any other type falls through with no view changed.
        val type = h.itemViewType
        when (type) {
            1 -> {
                val tvResetTop = h.getView<TextView>(R.id.tvResetTop)
                val tvBrowserNum = h.getView<TextView>(R.id.tvBrowserNum)
                val tvReceiveResumeNum = h.getView<TextView>(R.id.tvReceiveResumeNum)
                val tvHelpSignNum = h.getView<TextView>(R.id.tvHelpSignNum)
                val tvRecommendSuccessNum = h.getView<TextView>(R.id.tvRecommendSuccessNum)
                if (position % 2 == 0) {

                }
            }
            2 -> {
                // Every type 2 row gets the same paused-hiring text, "职位已暂停招聘".
                val tvStopHint = h.getView<TextView>(R.id.tvStopHint)
                tvStopHint.text = "职位已暂停招聘"
            }
        }

    }
}
