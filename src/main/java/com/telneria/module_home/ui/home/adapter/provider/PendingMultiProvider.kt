/*
 * Binds a to-do card listing pending items. The header shows the card icon, the card name and the
 * first entry's total, and up to three moduleInfo entries are listed by the nested InfoAdapter.
 * Tapping a listed entry or the "look all" button hands the CardListModel to CardJumpUtil, which
 * does the navigation.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.utils.TimeUtils
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.isQuickClick

/**
 * @Desc：待办多条
 */
class PendingMultiProvider : BaseItemProvider<CardListModel>() {

    init {
        addChildClickViewIds(R.id.tv_look_all)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val carTopView = helper.getView<CarTopView>(R.id.ctv_view_approve)
        carTopView.setIvRightVisibility(true)
        carTopView.setImg(item.icon)
        carTopView.setCardName(item.cardName)
        carTopView.showNumber(true)
        // The count comes from the first entry's total and falls back to "0" when the list, the
        // entry or the value is missing.
        carTopView.setCardNumber(item.moduleInfo?.getOrNull(0)?.total?.toString()?:"0")
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val orders = item.moduleInfo
        if (orders != null) {
            // Only the first three entries are listed. Because take keeps their order, a tapped
            // row position still indexes item.moduleInfo correctly in jumpLinkClick.
            var  list=if (orders.size>3)orders.take(3).toMutableList() else orders
            val infoAdapter = InfoAdapter(list)
            infoAdapter.setOnItemClickListener { adapter, view, position ->
                if (isQuickClick(view)) return@setOnItemClickListener
                CardJumpUtil.jumpLinkClick(item, position);
            }
            recyclerView.adapter = infoAdapter
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: CardListModel,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)

        when (view.getId()) {
            R.id.tv_look_all -> {
                CardJumpUtil.jumpButtonClick(data,"sdk:31")
            }
        }

    }

    /**
     * Identifies the rows this provider binds in the multi-type adapter.
     */
    override val itemViewType = -302 // 待办多代办
    override val layoutId = R.layout.home_item_pending_multi

    private class InfoAdapter(data: MutableList<ModuleInfo>) :
        BaseQuickAdapter<ModuleInfo, BaseViewHolder>(
            R.layout.home_item_recommend_pending_multi_info,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: ModuleInfo) {
            // A missing applicant falls back to "提交的".
            helper.setText(R.id.tv_title, item.applyPeople ?: "提交的")
                .setText(R.id.tv_type, item?.auditItemName)
            // tv_time is set only when startTime parses as a number; otherwise it is left
            // unchanged.
            item.startTime?.toLongOrNull()?.let {
                helper.setText(R.id.tv_time, TimeUtils.getDateMDHM(it))
            }
        }
    }
}
