/*
 * Fills the left column of a two-level filter dialog with category titles. The category whose
 * `isSelector` is true is marked through the title's selected state. No click handling is set up
 * here, so taps must be handled through the base adapter's listeners by whoever owns the list.
 */
package com.telneria.xxf.dialog.adapter

import android.view.View

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class TwoLevelsListScreenDialogLeftAdapter :
    BaseQuickAdapter<TwoLevelsListScreenItem, MultiBaseViewHolder>(R.layout.crm_dialog_adapter_two_levels_list_screen_left) {
    override fun convert(holder: MultiBaseViewHolder, item: TwoLevelsListScreenItem) {
        holder.setText(R.id.tv_title, item.title)
        holder.getView<View>(R.id.tv_title).isSelected = item.isSelector
    }
}
