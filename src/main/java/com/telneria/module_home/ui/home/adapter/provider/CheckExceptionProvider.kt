/*
 * Item provider for view type 8 that shows an attendance-exception card. The CarTopView header
 * takes the card name and icon, and its right button opens CardJumpUtil's ignore popup for this
 * card. The body shows the first moduleInfo entry's tips and labels the action button from the
 * first buttonList entry. Only tv_now_deal is registered as a child click, and onChildClick turns
 * that tap into CardJumpUtil.jumpButtonClick.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 考勤异常
 */
class CheckExceptionProvider : BaseItemProvider<CardListModel>() {

    override val itemViewType: Int = 8
    override val layoutId: Int = R.layout.home_item_recommend_check_exception
    /**
     * Without this registration the adapter would not send taps on tv_now_deal to onChildClick,
     * and the button would do nothing.
     */
    init {
        addChildClickViewIds(R.id.tv_now_deal)
    }
    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val ctv_view = helper.getView<CarTopView>(R.id.ctv_view)

        ctv_view.setCardName(item.cardName)
        ctv_view.setImg(item.icon)
        // The right-button listener is replaced on every bind, so it captures the current item,
        // and it reads layoutPosition when it is clicked rather than when it is bound.
        ctv_view.onClickRightBtn {
            CardJumpUtil.showIgnorePopupWindow(it, item.moduleId, item.unionId, helper.layoutPosition)
        }
        // When moduleInfo or buttonList is null or empty, the matching text view keeps whatever an
        // earlier bind put there.
        item.moduleInfo?.let {
            if (it.isNotEmpty()) {
                val info = it[0]
                helper.setText(R.id.tv_attendance_exception_content, info.tips)
            }
        }
        item.buttonList?.let {
            if (it.isNotEmpty()) {
                helper.setText(R.id.tv_now_deal, it[0].buttonName)
            }
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        when(view.id){
            R.id.tv_now_deal ->{
                // The first button, whose label is set in convert, is the target: a native button
                // (requestType "1") is matched by its URL, the others by its name. A null or empty
                // buttonList passes null.
                val button = data.buttonList?.getOrNull(0)
                CardJumpUtil.jumpButtonClick(data, if (button?.requestType == "1") button.buttonUrl else button?.buttonName)
            }
        }
    }
}
