/*
 * Renders a card-list item from its first moduleInfo entry (title, description and picture) and
 * routes its taps. A whole-item tap calls CardJumpUtil.eLeMe with the first button's name. A tap
 * on the more icon opens a three-option popup through CardJumpUtil.showPopupWindow. Both handlers
 * first drop rapid repeat taps through isQuickClick.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View

import com.telneria.common.utils.XGlideUtils
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.isQuickClick

class WaiMaiProvider:BaseItemProvider<CardListModel>(){
    init {
        // Registering this id is what makes onChildClick fire for the more icon.
        addChildClickViewIds(R.id.iv_card_take_out_food_more)
    }
    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        item.moduleInfo?.run {
            // With a null or empty list nothing is set, so a recycled holder keeps the text and
            // image it showed before.
            if(!isNullOrEmpty()){
                get(0).run {
                    helper.setText(R.id.tv_card_take_out_food_title, title)
                        .setText(R.id.tv_content, description)
                    XGlideUtils.load(
                        context,
                        helper.getView(R.id.iv_card_take_out_food_img),
                        pic
                    )
                }
            }
        }

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onClick(helper, view, data, position)
        if(view.isQuickClick()){
            return
        }
        // A null or empty buttonList makes the tap do nothing; a null buttonName is passed as "".
        data.buttonList?:return
        if(data.buttonList!!.isEmpty())
            return
         CardJumpUtil.eLeMe(data.buttonList!![0].buttonName?:"")
    }
    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        if (view.isQuickClick()) {
            return
        }
        when(view.id){
            R.id.iv_card_take_out_food_more->{
                // layoutPosition gives the row's current adapter position, and moduleId and
                // unionId identify the card for the popup's actions.
                CardJumpUtil.showPopupWindow(view,data.moduleId,data.unionId,helper.layoutPosition,arrayOf("进入服务","忽略本次","不再订阅"))
            }
        }
    }
    override val itemViewType = 21
    override val layoutId = R.layout.home_item_recommend_wai_mai
}
