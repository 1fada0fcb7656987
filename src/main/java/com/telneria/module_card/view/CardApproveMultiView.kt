/*
 * Builds a LastAdapter list-item type for an approval card. When a row binds, it fills the card
 * header from the bound item and shows at most the first three module entries in a vertical list.
 * Taps on the "look all" button and on each row hand the card item to CardJumpUtil. The header
 * number comes from the first entry's total, so it reflects that one entry rather than the list
 * length. Every bind creates a new adapter and stores it in adpater, so that field only ever holds
 * the adapter of the most recently bound row.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardApproveMultiBinding
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.xpopup.XPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.nitrico.lastadapter.Type
import unnamed.clickDelay
import unnamed.isQuickClick

class CardApproveMultiView {
    var adpater: ApproveMultiItemAdapter? = null

    /**
     * Returns the Type for layout_card_approve_multi; context is used only to build the
     * LinearLayoutManager on each bind.
     */
    fun getCardApproveMultiView(context: Context) = Type<LayoutCardApproveMultiBinding>(R.layout.layout_card_approve_multi)
        .onBind {
            it.binding.ctvViewApprove.onClickRightBtn {
                if (it.isQuickClick()) return@onClickRightBtn
            }
            it.binding.ctvViewApprove.setIvRightVisibility(true)

            it.binding.item?.apply {
                val datas = this.moduleInfo
                this.icon?.apply {
                    it.binding.ctvViewApprove.setImg(this)
                }
                it.binding.ctvViewApprove.setCardName(this.cardName)
                it.binding.ctvViewApprove.showNumber(true)
                if (datas?.isNotEmpty() == true) {
                    // A null total on the first entry shows as 0. With no entries, setCardNumber
                    // is not called, so the view keeps whatever number it already shows.
                    it.binding.ctvViewApprove.setCardNumber((datas[0].total ?: 0).toString())
                }

                it.binding.tvLookAll.clickDelay {
                    // The jump is keyed by the fixed tag "sdk:31" together with the whole card
                    // item.
                    CardJumpUtil.jumpButtonClick(this, "sdk:31")
                }

                val adapterList = arrayListOf<ModuleInfo>()
                if (datas?.isNotEmpty() == true) {
                    if (datas.size > 3) {
                        for (index in 0..datas.size) {
                            if (index <= 2) {
                                adapterList.add(datas[index])
                            }
                        }
                    } else {
                        adapterList.addAll(datas)
                    }
                }

                val manager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }

                // The list is capped at three rows: 5 entries give subList(0, 3), a view backed by
                // the original list; 2 entries pass through unchanged; a null or empty list gives
                // a new empty list.
                adpater = ApproveMultiItemAdapter(
                    if (datas?.isNotEmpty() == true) {
                        if (datas.size > 3) {
                            datas.subList(0, 3)
                        } else {
                            datas
                        }
                    } else {
                        mutableListOf()
                    }
                )

                it.binding.recyclerView.apply {
                    layoutManager = manager
                    adapter = adpater
                }

                adpater?.setOnItemClickListener { adapter, view, position ->
                    if (view.isQuickClick()) return@setOnItemClickListener
                    // position indexes the adapter data, which for the first three entries matches
                    // the original list; a null item from getItem ignores the tap.
                    val item = adapter.getItem(position)
                    if (item != null) {
                        CardJumpUtil.jumpLinkClick(this, position)
                    }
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
     * Binds one entry per row: the applicant name, or a default label when it is null, then the
     * audit item name and the start time.
     */
    class ApproveMultiItemAdapter(datas: List<ModuleInfo>) :
        BaseQuickAdapter<ModuleInfo, BaseViewHolder>(R.layout.item_card_approve_multi, datas as MutableList<ModuleInfo>) {
        override fun convert(holder: BaseViewHolder, item: ModuleInfo) {
            holder.setText(R.id.tv_title, item.applyPeople ?: "提交的")
            holder.setText(R.id.tv_type, item.auditItemName)
            // startTime is parsed to Long before formatting; a null or non-numeric value leaves
            // tv_time untouched.
            item.startTime?.apply {
                this.toLongOrNull()?.apply {
                    holder.setText(
                        R.id.tv_time,
                        TimeUtils.getDateMDHM(this)
                    )
                }
            }
        }
    }
}
