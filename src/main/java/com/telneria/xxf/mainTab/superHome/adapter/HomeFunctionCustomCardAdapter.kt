/*
 * Binds a draggable list of selected functions, taken from the constructor list. Each row hides
 * the check box, shows the delete mark, and registers rlly_func_content as a child-click target so
 * the host handles removal or other taps.
 */
package com.telneria.xxf.mainTab.superHome.adapter

import android.widget.ImageView
import com.telneria.platform.adapter.base.BaseItemDraggableAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.superHome.entry.FunctionItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class HomeFunctionCustomCardAdapter(functionListItems: List<FunctionItem>) : BaseItemDraggableAdapter<FunctionItem, MultiBaseViewHolder>(R.layout.crm_adapter_home_func_custom_meniu_item, functionListItems) {

    override fun convert(holder: MultiBaseViewHolder, item: FunctionItem) {
        with(holder.getView<ImageView>(R.id.iv_icon)) {
            CRMImageLoadUtils.getNormalImage(context, this, item.icon)
        }

        holder.setText(R.id.tv_name, item.name)
        // The same row views as the control grid are reused here, with the delete mark shown in
        // place of the check box.
        holder.setVisible(R.id.cb_check,false)
        holder.setVisible(R.id.cb_delete,true)
        holder.addOnClickListener(R.id.rlly_func_content)
    }

}
