/*
 * Shows a multi-select list of labels, each row with a title and a checkbox. The selection is kept
 * in each label's `isChecked` flag, so the caller reads the picks back from the data list.
 */
package com.telneria.xxf.dialog.adapter

import android.view.View
import android.widget.CheckBox

import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class EasyMulOptionsAdapter constructor() :
    BaseQuickAdapter<BizCardFieldItem.Label, MultiBaseViewHolder>(R.layout.crm_layout_mul_options_content) {

    override fun convert(holder: MultiBaseViewHolder, item: BizCardFieldItem.Label) {

        holder.setText(R.id.tv_title, item.pickerViewText)
        val checkBox = holder.getView<CheckBox>(R.id.checkBox)
        // The checkbox is set from the item on every bind, so reused rows show the right state.
        checkBox.isChecked = item.isChecked

        holder.getView<View>(R.id.rlly_parent).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // A tap on the whole row flips the checkbox, and the new state is written straight
                // back into the item.
                checkBox.isChecked = !checkBox.isChecked
                item.isChecked = checkBox.isChecked
            }

        })
    }
}
