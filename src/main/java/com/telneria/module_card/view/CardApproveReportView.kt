/*
 * Builds a LastAdapter list-item type for a report approval card. On bind it sets the header icon,
 * name and a count, then lists at most the first three report entries vertically. The "look all"
 * button and each row tap hand the card item to CardJumpUtil: the button passes its own displayed
 * text, and a row passes its position. Unlike the multi view, the adapter here is a local value
 * created fresh on every bind and is not kept in a field.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardApproveReportBinding
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.xpopup.XPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.nitrico.lastadapter.Type
import unnamed.clickDelay
import unnamed.isQuickClick

class CardApproveReportView {
    fun getCardApproveReportView(context: Context) = Type<LayoutCardApproveReportBinding>(R.layout.layout_card_approve_report)
        .onBind {
            it.binding.ctvViewApprove.onClickRightBtn {
                if (it.isQuickClick()) return@onClickRightBtn
            }
            it.binding.ctvViewApprove.setIvRightVisibility(true)

            it.binding.item?.apply {
                it.binding.ctvViewApprove.showNumber(true)
                // The count comes from the moduleInfoDate summary rather than from the entry list,
                // so it can differ from the number of rows shown; a null total shows as 0.
                it.binding.ctvViewApprove.setCardNumber((this.moduleInfoDate.total ?: 0).toString())
                it.binding.ctvViewApprove.setCardName(this.cardName)
                this.icon?.apply {
                    it.binding.ctvViewApprove.setImg(this)
                }

                val datas = this.moduleInfo

                val manager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }

                // Uses the same cap as the multi view. More than three entries keep the first
                // three as a subList view; otherwise the list itself is used, or a new empty list
                // when it is null or empty.
                val dataList = if (datas?.isNotEmpty() == true) {
                    if (datas.size > 3) {
                        datas.subList(0, 3)
                    } else {
                        datas
                    }
                } else {
                    mutableListOf()
                }

                val adapter = ApproveMultiItemAdapter(
                    dataList
                )

                it.binding.recyclerView.apply {
                    layoutManager = manager
                    this.adapter = adapter
                }

                // The jump key is the tapped view's current text, so changing the button label
                // changes what CardJumpUtil receives.
                it.binding.tvLookAll.clickDelay { it3 ->
                    CardJumpUtil.jumpButtonClick(this, it3.text.toString())
                }

                // Unlike the multi view, the item is not looked up or null-checked; only the card
                // and the tapped position are passed on.
                adapter.setOnItemClickListener { adapters, view, position ->
                    if (view.isQuickClick()) return@setOnItemClickListener
                    CardJumpUtil.jumpLinkClick(this, position)
                }
            }
        }

    private fun showPopupWindow(mContext: Context, view: View) {
        XPopup.Builder(mContext)
            .hasShadowBg(false)
            .atView(view)
            .asAttachList(
                arrayOf("忽略"), null
            ) { position, text -> ToastUtils.shortToast(text) }
            .show()
    }

    /**
     * Takes the nullable list directly, so the rows read from the same subList view that was built
     * in onBind.
     */
    class ApproveMultiItemAdapter(datas: MutableList<ModuleInfo>?) :
        BaseQuickAdapter<ModuleInfo, BaseViewHolder>(R.layout.item_card_approve_report, datas) {
        override fun convert(holder: BaseViewHolder, item: ModuleInfo) {
            holder.setText(R.id.tv_title, item.userName ?: "的")
            holder.setText(R.id.tv_type, item.reportName)
            // createTime goes to getDateMDHM as it is, with no string parsing step.
            holder.setText(R.id.tv_time, TimeUtils.getDateMDHM(item.createTime))
            // Picks the emergency icon by exact label match; any other value, including null, gets
            // the same drawable as the first label.
            holder.setImageResource(
                R.id.iv_emergency,
                when (item.emergency) {
                    "加急" -> {
                        R.drawable.report_urgency_urgent
                    }
                    "正常" -> {
                        R.drawable.report_urgency_1
                    }
                    "紧急" -> {
                        R.drawable.report_urgency_commonly
                    }
                    else -> {
                        R.drawable.report_urgency_urgent
                    }
                }
            )
        }
    }
}
