/*
 * Binds the rows of a multi-type list of TwoLevelsListScreenItem by choosing a row layout from
 * each item's view type. Types 0 and 1 share the string layout, type 2 uses the time layout, and
 * types 3 and 4 share the jump-to-radio layout. convert fills only the views that the chosen
 * layout has. It also registers the tappable views through addOnClickListener so that taps reach
 * the adapter's child-click handling.
 */
package com.telneria.xxf.dialog.adapter

import android.text.TextUtils
import android.view.View

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class TwoLevelsListScreenDialogRightAdapter :
    BaseMultiItemQuickAdapter<TwoLevelsListScreenItem, MultiBaseViewHolder>(null) {

    init {
        // Each layout registered here must contain the view ids that the matching branch of
        // convert looks up.
        addItemType(0, R.layout.crm_dialog_adapter_two_levels_list_screen_right_string)
        addItemType(1, R.layout.crm_dialog_adapter_two_levels_list_screen_right_string)
        addItemType(2, R.layout.crm_dialog_adapter_two_levels_list_screen_right_time)
        addItemType(3, R.layout.crm_dialog_adapter_two_levels_list_screen_right_jump_to_radio)
        addItemType(4, R.layout.crm_dialog_adapter_two_levels_list_screen_right_jump_to_radio)
    }

    override fun convert(
        holder: MultiBaseViewHolder,
        item: TwoLevelsListScreenItem
    ) {
        // A view type outside 0 to 4 matches no branch, so its row is left unbound.
        when (holder.itemViewType) {
            0, 1 -> {
                holder.setText(R.id.tv_title, item.title)
                // One flag drives both the title's selected state and the icon's visibility, so
                // the two always agree.
                holder.getView<View>(R.id.tv_title).isSelected = item.isSelector
                holder.setVisible(R.id.iv_icon, item.isSelector)
                holder.addOnClickListener(R.id.cl_root)
            }
            2 -> {
                // TextUtils.isEmpty is true for null as well as for empty text, so a missing time
                // shows as an empty string.
                holder.setText(
                    R.id.tv_start_time,
                    if (TextUtils.isEmpty(item.showStartTime)) "" else item.showStartTime
                )
                holder.setText(
                    R.id.tv_end_time,
                    if (TextUtils.isEmpty(item.showEndTime)) "" else item.showEndTime
                )
                holder.addOnClickListener(R.id.ll_start_time)
                holder.addOnClickListener(R.id.ll_end_time)
            }
            3, 4 -> {
                holder.setText(
                    R.id.tv_person_in_charge,
                    if (TextUtils.isEmpty(item.title)) "" else item.title
                )
                holder.addOnClickListener(R.id.ll_person_in_charge)
            }
        }
    }
}
