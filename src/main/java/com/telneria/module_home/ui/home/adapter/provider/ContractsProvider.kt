/*
 * Binds the contract-signing card. convert fills the CarTopView header, the first pending
 * contract's time and message, and the first button's label. onChildClick sends taps on that
 * button to CardJumpUtil with the first button's URL. Both methods read only buttonList[0], so the
 * label shown and the URL used come from the same entry.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.text.Html
import android.view.View

import com.telneria.common.utils.TimeUtils
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.isQuickClick

/**
 *@description 合同签约- provider
 */
class ContractsProvider : BaseItemProvider<CardListModel>() {
    /**
     * The multi-type adapter matches this view type to route items to this provider.
     */
    override val itemViewType = 24
    override val layoutId = R.layout.home_item_recommend_contracts

    init {
        // Taps on the sign button reach onChildClick only because its id is registered here.
        addChildClickViewIds(R.id.finance_tv_go_sign)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val carTopView = helper.getView<CarTopView>(R.id.ctv_finance_view)
        carTopView.showNumber(true)
        val moduleInfo = item.moduleInfo
        // The badge count is the number of moduleInfo entries, e.g. three entries show "3", and a
        // null list shows "0".
        carTopView.setCardNumber((moduleInfo?.size ?: 0).toString())
        carTopView.setCardName(item.cardName)
        item.icon?.let {
            carTopView.setImg(it)
        }
        moduleInfo?.let {
            if (it.isNotEmpty()) {
                val info=it[0]
                // Time and message are both set only when the first entry has a createTime. The
                // contract name is wrapped in colored title marks, and a null name leaves the
                // marks empty.
                info.createTime?.let { time ->
                    helper.setText(
                        R.id.finance_tv_time,
                        TimeUtils.getDateMDHM(time)
                    )
                    helper.setText(
                        R.id.finance_tv_content,
                        Html.fromHtml("你有一份<font color='#3770EB'>《${info.contractName ?: ""}》</font>待签署，请注意")
                    )
                }
            }
        }
        item.buttonList?.let {
            if (it.isNotEmpty()){
                helper.setText(
                    R.id.finance_tv_go_sign,
                    it[0].buttonName
                )
            }
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        // After the base call, a quick repeat tap returns early, before any jump runs.
        super.onChildClick(helper, view, data, position)
        // 处理点击事件
        if (view.isQuickClick()) return
        when (view.id) {
            R.id.finance_tv_go_sign -> {
                data.buttonList?.let {
                    if (it.isNotEmpty()) {
                        CardJumpUtil.jumpButtonClick(data, it[0].buttonUrl)
                    }
                }
            }
        }
    }
}
