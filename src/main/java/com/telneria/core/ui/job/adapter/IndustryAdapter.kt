package com.telneria.core.ui.job.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telneria.core.R
import com.telneria.core.constant.BundleKey
import com.telneria.core.model.common.PositionCategoryModel
import com.telneria.core.widget.common.FlowLayout

/**
 * 行业: a category a row; a tap on a row shows its sub-categories under it (one row open at a time,
 * mSelectMap holding the open row's position); a tap on a sub-category hands its id and name
 * back (id, position_name) and closes the page.
 */
class IndustryAdapter(data: MutableList<PositionCategoryModel>) :
    BaseQuickAdapter<PositionCategoryModel, BaseViewHolder>(R.layout.item_industry, data) {

    val mSelectMap = mutableMapOf<Int, Boolean>()

    override fun convert(holder: BaseViewHolder, item: PositionCategoryModel) {
        holder.setText(R.id.tv_industry, item.name)
        val fl = holder.getView<FlowLayout>(R.id.fl_industry)
        fl.removeAllViews()
        for (child in item.children.orEmpty()) {
            val tag = LayoutInflater.from(context).inflate(R.layout.item_select_city, fl, false) as TextView
            tag.text = child.name
            tag.setOnClickListener {
                val activity = context as Activity
                activity.setResult(Activity.RESULT_OK, Intent().putExtra(BundleKey.ID, child.id).putExtra(BundleKey.POSITION_NAME, child.name))
                activity.finish()
            }
            fl.addView(tag)
        }
        fl.visibility = if (mSelectMap[holder.adapterPosition] == true) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener(IndustryClickListener(this, fl, holder))
    }
}
