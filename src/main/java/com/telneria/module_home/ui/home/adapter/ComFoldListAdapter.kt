/*
 * Binds ChannelModel entries to one of two layouts based on each item's type. Type 1 uses the
 * unfold layout, with an edit badge and a name label. Type 0 uses the fold layout. For every item,
 * the icon is loaded with Glide into the same image view, so both layouts must contain iv_func.
 */
package com.telneria.module_home.ui.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.telneria.common.binding.bindingadapter.view.isVisible
import com.telneria.common.binding.bindingadapter.view.setSelected
import com.telneria.common.model.ChannelModel
import com.telneria.module_home.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ComFoldListAdapter(data: MutableList<ChannelModel>) :
    BaseMultiItemQuickAdapter<ChannelModel, BaseViewHolder>(data) {

    init {
        // These type numbers must match the item types that ChannelModel reports, or no layout
        // will be found for an entry.
        addItemType(1, R.layout.home_com_item_service_unfold)
        addItemType(0, R.layout.home_com_item_service_fold)
    }

    override fun convert(holder: BaseViewHolder, item: ChannelModel) {

        val ivDesc = holder.getView<ImageView>(R.id.iv_func)
        // Clears any tag a recycled view may still hold before Glide loads the new icon.
        ivDesc.tag = null

        Glide.with(ivDesc.context).load(
            item.icon
        )
            .apply(
                RequestOptions()
                    .placeholder(
                        if (item.name == "收起") item.resId else R.drawable.default_avatar
                    )
            )
            .into(ivDesc)

        val itemViewType = holder.itemViewType

        if (itemViewType == 1) {
            val ivEdit = holder.getView<ImageView>(R.id.iv_edit)
            // The badge shows as selected only when addType is 0, and it is visible only while the
            // entry is in edit mode.
            setSelected(ivEdit, item.addType == 0)
            isVisible(ivEdit, item.isEdit)

            holder.getView<TextView>(R.id.tv_name).text = item.name
        }

    }

}
