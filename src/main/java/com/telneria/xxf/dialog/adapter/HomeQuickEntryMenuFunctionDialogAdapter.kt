/*
 * Shows a grid or list of quick-entry shortcuts, each with a title and an image. A tap on a row
 * passes the item's `type` to an optional listener. The item parameter is nullable, and the code
 * copes with a null item.
 */
package com.telneria.xxf.dialog.adapter

import android.view.View

import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.dialog.entry.HomeQuickEntryMenuFunctionDialogItem
import com.telneria.xxf.dialog.listener.OnHomeQuickEntryMenuFunctionDialogAdapterListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class HomeQuickEntryMenuFunctionDialogAdapter(var listener: OnHomeQuickEntryMenuFunctionDialogAdapterListener? = null) :
    BaseQuickAdapter<HomeQuickEntryMenuFunctionDialogItem, MultiBaseViewHolder>(R.layout.crm_dialog_adapter_home_quick_entry_menu_function) {

    override fun convert(holder: MultiBaseViewHolder, item: HomeQuickEntryMenuFunctionDialogItem?) {
        // With a null item, the title is built from null through `transformationNullOrEmpty`.
        holder.setText(R.id.tv_name, CRMDataUtils.transformationNullOrEmpty(item?.title))

        if (item != null) {
            // The image is set only for a non-null item, because `item.image` cannot be read
            // without one.
            holder.setImageResource(R.id.iv_image, item.image)
        }

        holder.getView<View>(R.id.ll_root).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // A null item sends a null type, so the listener must accept null.
                listener?.onHomeQuickEntryMenuFunctionDialogClick(item?.type)
            }
        })

    }

}
