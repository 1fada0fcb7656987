/*
 * Shows a housekeeper card: a header with icon and name, tips with a departure and a destination,
 * and up to two buttons in a row. The header's right button opens a popup with two choices for
 * this card. Button taps pass the matching button's URL to jumpButtonClick. No whole-item tap
 * handler is set.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.isQuickClick

/**
 * 管家
 *
 */
class HousekeeperProvider : BaseItemProvider<CardListModel>() {

    /**
     * The adapter routes items of type 91012 to this provider.
     */
    override val itemViewType = 91012
    override val layoutId = R.layout.home_item_recommend_housekeeper

    init {
        addChildClickViewIds(
            R.id.tv_left,
            R.id.tv_right
        )
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        helper.getView<CarTopView>(R.id.ctv_view).apply {
            setImg(item.icon)
            setCardName(item.cardName)
            // helper.layoutPosition is read when the header button is tapped, not when bound, so
            // the popup gets the item's current position.
            onClickRightBtn {
                CardJumpUtil.showPopupWindow(
                    it,
                    item.moduleId,
                    item.unionId,
                    helper.layoutPosition,
                    arrayOf("忽略本次", "取消订阅")
                )
            }
        }
        // The three texts are written only when an entry exists; otherwise earlier values stay.
        item.moduleInfo?.let {
            if (!it.isNullOrEmpty()) {
                it[0].run {
                    helper.setText(R.id.tv_content, tips)
                        .setText(R.id.tv_start_address, departure)
                        .setText(R.id.tv_end_address, destination)
                }
            }
        }

        val buttonList = item.buttonList
        // Returning here skips all button text updates while the row is hidden.
        if (buttonList.isNullOrEmpty()) {
            helper.setGone(R.id.ll_butonLayout, true)
            return
        }
        helper.setGone(R.id.ll_butonLayout, false)
            .setGone(R.id.tv_left, false)
            .setText(R.id.tv_left, buttonList[0].buttonName)
        buttonList.let {
            // With one button the right one is hidden; with two or more it shows the second name.
            if (it.size > 1) {
                helper.setGone(R.id.tv_right, false)
                    .setText(R.id.tv_right, buttonList[1].buttonName)
            } else {
                helper.setGone(R.id.tv_right, true)
            }
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        if (view.isQuickClick()) return
        when (view.id) {
            // getOrNull lets a null or empty list pass a null URL rather than throw.
            R.id.tv_left ->
                CardJumpUtil.jumpButtonClick(data, data.buttonList?.getOrNull(0)?.buttonUrl)
            R.id.tv_right ->
                data.buttonList.let {
                    // Fewer than two buttons means the right tap does nothing.
                    if (it.isNullOrEmpty() || it.size <= 1) return
                    CardJumpUtil.jumpButtonClick(data, data.buttonList?.get(1)?.buttonUrl)
                }
        }
    }

}
