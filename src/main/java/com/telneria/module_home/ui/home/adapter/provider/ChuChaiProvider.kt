/*
 * Item provider for view type 1116 that shows a travel card with a content line, an optional time
 * and two buttons. convert picks one of three setups from moduleId: "16", "11" or any other id.
 * onChildClick then turns taps on the two buttons into CardJumpUtil.jumpButtonClick calls. For
 * most cases the value sent is the button's current label, so the labels written in convert decide
 * which action is matched later.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import android.widget.TextView
import com.telneria.common.utils.TimeUtils
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.isQuickClick

/**
 * 出差
 */
class ChuChaiProvider : BaseItemProvider<CardListModel>() {

    override val itemViewType: Int = 1116
    override val layoutId: Int = R.layout.home_item_recommend_chu_chai

    init {
        addChildClickViewIds(R.id.tv_left, R.id.tv_right)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val ctv_view = helper.getView<CarTopView>(R.id.ctv_view)

        ctv_view.setCardName(item.cardName)
        ctv_view.setImg(item.icon)
        // The right icon of the header is shown for every card of this type.
        ctv_view.setIvRightVisibility(true)

        item.moduleInfo?.let {
            if (it.isNotEmpty()) {
                val info = it[0]
                // moduleId "16" and "11" show tips with the time hidden and fixed button labels.
                // Any other id shows the people field, a visible time and a different pair of
                // labels.
                when (item.moduleId) {
                    "16" -> {
                        helper.setText(R.id.tv_content, info.tips)
                            .setGone(R.id.tv_time, true)
                            .setText(R.id.tv_left, "查看申请单")
                            .setText(R.id.tv_right, "去预订")
                        // This drawable only lasts when item.icon is null, because a non-null icon
                        // replaces it below.
                        ctv_view.setImg(R.drawable.ic_card_bar_backpar)
                    }
                    "11" -> {
                        helper.setText(R.id.tv_content, info.tips)
                            .setGone(R.id.tv_time, true)
                            .setText(R.id.tv_left, "查看出差申请")
                            .setText(R.id.tv_right, "申请报销")
                        ctv_view.setImg(R.drawable.ic_card_bar_backpar)
                    }
                    else -> {
                        helper.setText(R.id.tv_content, info.people)
                            .setGone(R.id.tv_time, false)
                            .setText(R.id.tv_left, "常用功能")
                            .setText(R.id.tv_right, "马上处理")
                        // The time view was made visible above; it is filled when
                        // exceptionTime has text and cleared otherwise.
                        if (!info.exceptionTime.isNullOrBlank()) {
                            helper.setText(R.id.tv_time, TimeUtils.getDateMDHM(info.exceptionTime))
                        } else {
                            helper.setText(R.id.tv_time, "")
                        }
                    }
                }

                // Runs after the moduleId branch, so a non-null card icon takes priority over the
                // drawable chosen for "16" or "11".
                item.icon?.let {
                    ctv_view.setImg(it)
                }
            }
        }

    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        // Clicks for which isQuickClick reports true are ignored after the superclass call.
        if (view.isQuickClick()) return
        when (view.id) {
            R.id.tv_left -> {
                // A left tap on a card whose moduleId is neither "16" nor "11" does nothing.
                when (data.moduleId) {
                    "16" -> {
                        // The label set in convert is sent as the button key; for "16" that is
                        // "查看申请单". A view that is not a TextView sends an empty string.
                        val s = (view as? TextView)?.text?.toString() ?: ""
                        CardJumpUtil.jumpButtonClick(data, s)
                    }
                    "11" -> {
                        val buttonList = data.buttonList
                        // With no buttons the tap is ignored. Otherwise the first button's URL is
                        // used instead of the label.
                        if (buttonList.isNullOrEmpty()) return
                        CardJumpUtil.jumpButtonClick(data, buttonList[0].buttonUrl)
                    }
                }
            }
            R.id.tv_right -> {
                // The right button always sends its visible label, so for "16" it sends "去预订" and
                // for "11" it sends "申请报销".
                val s = (view as? TextView)?.text?.toString() ?: ""
                CardJumpUtil.jumpButtonClick(data, s)
            }
        }
    }

}
