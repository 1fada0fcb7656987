/*
 * Binds a person's saved entries. Each row shows an icon chosen by business type, the type name,
 * an optional source badge, the content text, the collector's name and a formatted date. It has
 * three child-click targets: more, delete and the row. Each conditional view is set in every
 * branch, so a recycled row carries nothing over from the item it showed before.
 */
package com.telneria.xxf.mainTab.mine.adapter

import android.text.TextUtils
import android.widget.TextView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainTab.mine.subCollect.entry.MineCollectData
import com.telneria.xxf.utils.CRMDateUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * 个人收藏Adapter
 */

class MineCollectAdapter : BaseQuickAdapter<MineCollectData.MineCollectItem, MultiBaseViewHolder>(R.layout.crm_adapter_mine_collect_item){


    override fun convert(baseViewHolder: MultiBaseViewHolder, mineCollectItem: MineCollectData.MineCollectItem) {
        when (mineCollectItem.bussinessType) {
            // Type 1 uses the collect icon. Type 2 and any other value fall back to the clue icon.
            1 -> {
                baseViewHolder.setBackgroundRes(R.id.iv_collet_icon, R.drawable.crm_library_icon_collect)
            }
            2 -> {
                baseViewHolder.setBackgroundRes(R.id.iv_collet_icon, R.drawable.crm_library_icon_clue)
            }
            else -> {
                baseViewHolder.setBackgroundRes(R.id.iv_collet_icon, R.drawable.crm_library_icon_clue)
            }
        }
        baseViewHolder.setText(R.id.tv_tip,mineCollectItem.bussinessTypeName)
        // The badge's setGone flag is false for an empty or null source, and true otherwise, after
        // its text has been set.
        if(TextUtils.isEmpty(mineCollectItem.recordSource)){
            baseViewHolder.setGone(R.id.btn_source,false)
        }else{
            baseViewHolder.setText(R.id.btn_source,mineCollectItem.recordSource)
            baseViewHolder.setGone(R.id.btn_source,true)
        }
        val tvMessageContent = baseViewHolder.getView<TextView>(R.id.tv_collet_content)
        if (!mineCollectItem.businessText.isNullOrEmpty()) {
            CRMViewEditUtils.setInspectCommentSepListEmojiTexts(tvMessageContent, mineCollectItem.businessText, tvMessageContent.context)
        } else {
            // The text is cleared explicitly so a recycled view does not keep the previous item's
            // content.
            tvMessageContent.text = ""
        }
        baseViewHolder.setText(R.id.tv_collet_name,mineCollectItem.userName)
        // collectDate is passed to CRMDateUtils for display as is.
        baseViewHolder.setText(R.id.tv_collet_data,CRMDateUtils.formatYYYYMMDDHHMMStr(mineCollectItem.collectDate))
        baseViewHolder.addOnClickListener(R.id.iv_collet_more)
        baseViewHolder.addOnClickListener(R.id.iv_collet_delete)
        baseViewHolder.addOnClickListener(R.id.lly_schedule_parent)
    }

}
