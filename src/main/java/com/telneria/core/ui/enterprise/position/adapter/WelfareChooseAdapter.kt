/*
 * Shows welfare options as selectable entries: each UserDictModel supplies the label, and its
 * isSelected flag chooses between a filled and an outlined background, with or without the tick
 * icon.
 */
package com.telneria.core.ui.enterprise.position.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.telneria.core.R
import com.telneria.core.model.job.UserDictModel
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WelfareChooseAdapter(context: Context) : BaseQuickAdapter<UserDictModel, BaseViewHolder>(R.layout.item_welfare_choose) {
    init {
        this.animationEnable = false
        this.adapterAnimation = CustomAnimation1()
    }

    override fun convert(h: BaseViewHolder, item: UserDictModel) {
        val tvTitle = h.getView<TextView>(R.id.tvTitle)
        val rltContainer = h.getView<RelativeLayout>(R.id.rltContainer)
        val ivSelected = h.getView<ImageView>(R.id.ivSelected)
        tvTitle.text = item?.dictLabel
        // isSelected must be non-null, or the !! throws. Both branches set the background and the
        // icon, so a reused holder never carries over another item's selection.
        if (item?.isSelected!!) {
            rltContainer.setBackgroundResource(R.drawable.shape_search_main_solid_4)
            ivSelected.visibility = View.VISIBLE
        } else {
            rltContainer.setBackgroundResource(R.drawable.shape_search_main_stroke_4)
            ivSelected.visibility = View.GONE
        }
    }
}
