/*
 * Binds the pending-report card from the first moduleInfo entry and up to two buttons. Taps on the
 * two button views go to CardJumpUtil.jumpButtonClick with the matching button's URL. In both
 * convert and onChildClick, the first button drives tv_reporting_calendar and the second drives
 * tv_look_all.
 */
package com.telneria.module_home.ui.home.adapter.provider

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
 *@description 待填写汇报- provider
 */
class DaiXieHuiBaoProvider : BaseItemProvider<CardListModel>() {
    override val itemViewType = 29
    override val layoutId = R.layout.home_item_recommend_dai_xie_hui_bao

    init {
        // Both views must be registered here for their taps to reach onChildClick.
        addChildClickViewIds(R.id.tv_reporting_calendar,R.id.tv_look_all)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val carTopView = helper.getView<CarTopView>(R.id.ctv_view)
        carTopView.setIvRightVisibility(true)
        carTopView.setImg(item.icon)
        item.moduleInfo?.let {
            if (it.isNotEmpty()) {
                val info = it[0]
                // Only the first moduleInfo entry is shown; any later entries are ignored.
                helper.setText(R.id.tv_report_type_content,info.reportType)
                    .setText(R.id.tv_report_date_content,info.reportDate)
                    .setText(R.id.tv_report_time_out,
                        if (info.ifNormal == 1) "剩余时间：" else "超时时间："
                    )
                info.deadTime?.let {
                    if (it.isNotBlank()){
                       // A null or blank deadTime leaves the deadline text untouched. Otherwise
                       // the text is parsed with getToLong and formatted with getShortDate.
                       helper.setText(R.id.tv_report_time_out_content, TimeUtils.getShortDate(TimeUtils.getToLong(info.deadTime)))
                    }
                }
            }
        }
        item.buttonList?.let {
            if (it.isNotEmpty()){
                helper.setText(R.id.tv_reporting_calendar,it[0].buttonName)
                // The second label is set only when at least two buttons exist, e.g. one button
                // leaves tv_look_all with its layout text.
                if (it.size>1){
                    helper.setText(R.id.tv_look_all,it[1].buttonName)
                }
            }
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        // 处理点击事件
        if (view.isQuickClick()) return
        when (view.id) {
            R.id.tv_reporting_calendar -> {
                // getOrNull keeps a short or null button list from throwing, and jumpButtonClick
                // then receives a null URL.
                CardJumpUtil.jumpButtonClick(data, data.buttonList?.getOrNull(0)?.buttonUrl)
            }

            R.id.tv_look_all -> {
                CardJumpUtil.jumpButtonClick(data, data.buttonList?.getOrNull(1)?.buttonUrl)
            }
        }
    }
}
