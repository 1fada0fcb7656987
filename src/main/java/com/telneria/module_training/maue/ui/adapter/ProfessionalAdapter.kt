/*
 * Binds SetDetailsVo rows to item_course_main_item with animation enabled. convert only hides
 * progress_rl and sets no item data, so each row shows the layout's default content.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context
import android.view.View

import com.telneria.module_training.R
import com.telneria.module_training.entity.main.SetDetailsVo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProfessionalAdapter(context: Context?): BaseQuickAdapter<SetDetailsVo, BaseViewHolder>(R.layout.item_course_main_item,null) {

    init {
        animationEnable = true
    }

    override fun convert(helper: BaseViewHolder, item: SetDetailsVo) {

        helper.getView<View>(R.id.progress_rl).visibility = View.GONE
    }
}
