/*
 * Shows a government-service card in a multi-type list and routes taps on it to CardJumpUtil.
 * convert reads only the first moduleInfo entry. It formats that entry's two times, maps its
 * status code to a label, a title and a text colour, and shows one button named after the first
 * buttonList entry. A tap on the whole item opens the card's link. A tap on the button either
 * ignores the card, when status is "4", or adds a personId query to the first button's URL before
 * jumping. Both click handlers return early when isQuickClick reports true.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import androidx.core.content.ContextCompat
import com.telneria.common.utils.TimeUtils
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.isQuickClick

/**
 * 政务服务
 *
 */
class GovServiceProvider : BaseItemProvider<CardListModel>() {

    /**
     * The adapter hands items of type 51 to this provider, so the value must differ from every
     * other provider's itemViewType.
     */
    override val itemViewType = 51
    override val layoutId = R.layout.home_item_recommend_gov_service

    /**
     * Registering the button here sends its taps to onChildClick instead of onClick.
     */
    init {
        addChildClickViewIds(
            R.id.tv_service_btn
        )
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val view = helper.getView<CarTopView>(R.id.ctv_view_government_service)
        view.setCardName(item.cardName)
        val moduleInfo = item.moduleInfo
        if (!moduleInfo.isNullOrEmpty()) {
            val dataBean = moduleInfo[0]
            // Both dates default to "" and are always written below, so a blank source field
            // clears the view left over from a recycled holder.
            var updateTimeDate = ""
            if (!dataBean.updateTime.isNullOrBlank()) {
                // updateTime is first turned into a long by getToLong and then formatted with the
                // DEFAULT_DATE_MDHM pattern. handleTime instead goes straight through getDate.
                updateTimeDate = TimeUtils.getTime(
                    TimeUtils.getToLong(dataBean.updateTime),
                    TimeUtils.DEFAULT_DATE_MDHM
                )
            }

            var handleTimeDate = ""
            if (!dataBean.handleTime.isNullOrBlank()) {
                handleTimeDate = TimeUtils.getDate(dataBean.handleTime)

            }
            // A status other than "1" to "4", or a null status, leaves both texts empty and sets
            // no colour, so the status view keeps the colour of its last bind.
            var status = ""
            var statusTitle: String = ""

            // Codes "1" (rejected) and "2" (suspended) share the red c_F85757. "3" (in progress)
            // is blue and "4" (completed) is teal.
            when (dataBean.status) {
                "1" -> {
                    status = "驳回"
                    statusTitle = "业务驳回"
                    helper.setTextColor(
                        R.id.tv_item_service_statue,
                        ContextCompat.getColor(context, R.color.c_F85757)
                    )
                }
                "2" -> {
                    status = "挂起"
                    statusTitle = "补充资料提醒"
                    helper.setTextColor(
                        R.id.tv_item_service_statue,
                        ContextCompat.getColor(context, R.color.c_F85757)
                    )
                }
                "3" -> {
                    status = "办理中"
                    statusTitle = "业务办理中"
                    helper.setTextColor(
                        R.id.tv_item_service_statue,
                        ContextCompat.getColor(context, R.color.color_3770EB)
                    )
                }
                "4" -> {
                    status = "已完成"
                    statusTitle = "业务已办理完成"
                    helper.setTextColor(
                        R.id.tv_item_service_statue,
                        ContextCompat.getColor(context, R.color.color_15BBAA)
                    )
                }
            }
            // These texts are written only when moduleInfo has an entry; otherwise the item views
            // are left as they were.
            helper.setText(R.id.tv_item_service_name, dataBean.serviceName)
                .setText(R.id.tv_item_service_time, updateTimeDate)
                .setText(R.id.tv_service_provider, dataBean.serviceProvider)
                .setText(R.id.tv_item_service_main_body, dataBean.handleMainBody)
                .setText(R.id.tv_item_service_data, handleTimeDate)
                .setText(R.id.tv_item_service_statue, status)
                .setText(R.id.tv_item_service_title, statusTitle)

        }

        // Only the first button is used. A null or empty list hides the button, and any further
        // entries are ignored.
        val buttonList = item.buttonList
        if (buttonList.isNullOrEmpty()) {
            helper.setGone(R.id.tv_service_btn, true)
        } else {
            helper.setGone(R.id.tv_service_btn, false)
                .setText(R.id.tv_service_btn, buttonList[0].buttonName)
        }

    }

    /**
     * A tap anywhere on the item outside the registered button opens the card's link through
     * jumpLinkClick.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onClick(helper, view, data, position)
        if (view.isQuickClick()) return
        CardJumpUtil.jumpLinkClick(data)
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: CardListModel,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        if (view.isQuickClick()) return
        when (view.id) {
            R.id.tv_service_btn ->
                data.moduleInfo.let {
                    // This return leaves onChildClick itself, so with no moduleInfo the button tap
                    // does nothing.
                    if (it.isNullOrEmpty()) return
                    val dataBean = it[0]
                    // On a completed ("4") entry the button ignores the card by moduleId, unionId
                    // and adapter position. Every other status, null included, goes to the button
                    // jump.
                    when (dataBean.status) {
                        "4" -> CardJumpUtil.cardIgnore(
                            data.moduleId,
                            data.unionId,
                            position
                        )
                        else -> {
                            data.buttonList.let {

                                // A missing buttonList ends the tap here without jumping.
                                if (it.isNullOrEmpty()) return
                                it[0].let {
                                    // The URL is rewritten on the first button object itself, and
                                    // jumpButtonClick then reads it from data. For example, "a?"
                                    // with id 12 becomes "a?personId=12", once however often it is
                                    // tapped. A null governmentAffairsId appends nothing after
                                    // "personId="; a null URL stays null.
                                    val suffix = "personId=" + (dataBean.governmentAffairsId ?: "")
                                    it.buttonUrl = it.buttonUrl?.let { url ->
                                        if (url.endsWith(suffix)) url else url + suffix
                                    }
                                    CardJumpUtil.jumpButtonClick(data, it.buttonName)
                                }
                            }
                        }
                    }
                }
        }
    }
}
