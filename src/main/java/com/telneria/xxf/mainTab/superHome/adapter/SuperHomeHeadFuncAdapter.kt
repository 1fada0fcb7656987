/*
 * Binds the super home header's function items with its own layout, shared by view types 1 and 2,
 * choosing between a remote icon and a local drawable from the item's view type.
 */
package com.telneria.xxf.mainTab.superHome.adapter

import android.widget.ImageView
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.superHome.entry.FunctionItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class SuperHomeHeadFuncAdapter : BaseMultiItemQuickAdapter<FunctionItem, MultiBaseViewHolder>(null) {
    init {
        addItemType(1, R.layout.crm_adapter_super_home_function_meniu_item)
        addItemType(2,R.layout.crm_adapter_super_home_function_meniu_item)
    }

    override fun convert(holder: MultiBaseViewHolder, item: FunctionItem) {
        // Type 1 loads item.icon through CRMImageLoadUtils, type 2 sets iconID as a local
        // resource; any other type leaves the row unbound.
        when(holder.itemViewType){
            1->{
                with(holder.getView<ImageView>(R.id.iv_icon)) {
                    CRMImageLoadUtils.getNormalImage(context, this, item.icon)
                }
                holder.setText(R.id.tv_name, item.name)
            }
            2->{
                holder.setImageResource(R.id.iv_icon,item.iconID)
                holder.setText(R.id.tv_name,item.name)
            }
        }
    }
}
