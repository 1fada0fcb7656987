/*
 * Item provider for view type 27 that shows a card header above a four-column grid built from the
 * card's buttonList. The nested InfoAdapter draws each button's icon and name and sends a tap on a
 * cell to CardJumpUtil.clickJumpButtonListAction for that button. The outer provider adds no click
 * handling of its own.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.utils.XGlideUtils
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.ButtonList
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.isQuickClick

/**
 * 出行管家
 */
class ChuXingGuanJiaTuijianProvider : BaseItemProvider<CardListModel>() {

    override val itemViewType: Int = 27
    override val layoutId: Int = R.layout.home_item_recommend_chuxingguanjia

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val ctv_view = helper.getView<CarTopView>(R.id.ctv_view)
        ctv_view.setCardName(item.cardName)
        ctv_view.setImg(item.icon)

        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        // A new layout manager and a new adapter are attached on every bind, so the grid never
        // shows entries left over from the row's earlier card.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        val infoAdapter = InfoAdapter()
        recyclerView.adapter = infoAdapter
        // A null buttonList is handed to setList as it is.
        infoAdapter.setList(item.buttonList)
    }

    /**
     * Adapter for the button grid. Its click listener is set once in init and looks up the tapped
     * ButtonList by the position it is given.
     */
    private class InfoAdapter : BaseQuickAdapter<ButtonList, BaseViewHolder>(R.layout.home_item_recommend_chu_xing_guan_jia_info) {
        init {
            setOnItemClickListener { _, view, i ->
                if (view.isQuickClick()) return@setOnItemClickListener
                // getItem(i) reads the adapter's current list at click time, so it follows the
                // latest setList call.
                val item = getItem(i)
                CardJumpUtil.clickJumpButtonListAction(item)
            }
        }

        override fun convert(holder: BaseViewHolder, item: ButtonList) {
            // XGlideUtils loads each cell's iconUrl into iv_img with this adapter's context.
            XGlideUtils.load(context, holder.getView<ImageView>(R.id.iv_img), item.iconUrl)
            holder.setText(R.id.tv_fun_name, item.buttonName)
        }
    }

}
