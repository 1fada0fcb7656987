/*
 * convert draws each cell in one of two forms chosen by itemType. A value of 1 shows only the add
 * background, and any other value shows the avatar, the name and the delete mark. Clicks on the
 * add background and on the delete mark are registered as child clicks for whoever handles them.
 */
package com.telneria.xxf.views.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.views.entry.CommonChoosePeopleViewItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * The chosen people, each with avatar, name and a delete mark, and the add cell (itemType 1)
 * at the end.
 */
class CommonChoosePeopleViewAdapter :
    BaseQuickAdapter<CommonChoosePeopleViewItem, MultiBaseViewHolder>(R.layout.crm_adapter_common_choose_people_item) {
    override fun convert(holder: MultiBaseViewHolder, item: CommonChoosePeopleViewItem) {
        val isAdd = item.itemType == 1
        holder.getView<View>(R.id.iv_bg_add).visibility = if (isAdd) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.iv_head).visibility = if (isAdd) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.iv_delete).visibility = if (isAdd) View.GONE else View.VISIBLE
        // A null userName shows as empty text.
        holder.setText(R.id.tv_name, if (isAdd) "" else item.userName ?: "")
        if (!isAdd) {
            val head = holder.getView<ImageView>(R.id.iv_head)
            Glide.with(head.context).load(item.avatar).circleCrop().into(head)
        }
        holder.addOnClickListener(R.id.iv_bg_add)
        // The avatar is not registered, so taps on it give no child click.
        holder.addOnClickListener(R.id.iv_delete)
    }
}
