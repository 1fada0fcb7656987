/*
 * Renders bottom tab entries, each showing an icon and a title, from the layout id and list passed
 * to the constructor.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBottomTabLayoutItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class CommonDetailsBottomTabLayoutAdapter(layoutId: Int, mData: ArrayList<CommonDetailsBottomTabLayoutItem>)
    : BaseQuickAdapter<CommonDetailsBottomTabLayoutItem, MultiBaseViewHolder>(layoutId, mData) {

    /**
     * Registering cl_root as a child click sends taps to the child-click callback the owner sets
     * on this adapter.
     */
    override fun convert(hodel: MultiBaseViewHolder, item: CommonDetailsBottomTabLayoutItem) {
        hodel.setImageResource(R.id.iv_icon, item.icon)
                .setText(R.id.tv_name, item.title)
                .addOnClickListener(R.id.cl_root)
    }
}
