/*
 * Binds contributor rows: the user name goes into name_text, and the avatar, when present, is
 * loaded by ImageHelper into head_iv.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.telneria.module_training.R
import com.telneria.module_training.entity.course.ContributorModel
import com.telneria.module_training.util.ImageHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ContributorAdapter(context: Context?) :
    BaseQuickAdapter<ContributorModel, BaseViewHolder>(
        R.layout.item_contributor_layout,
        null
    ) {

    override fun convert(helper: BaseViewHolder, item: ContributorModel) {
        helper.setText(R.id.name_text, item?.userName);

        // A missing avatar skips loading and clears head_iv, so a recycled row shows no earlier image.
        if (item?.avatar == null) helper.getView<ImageView>(R.id.head_iv).setImageDrawable(null)
        item?.avatar?.let {
                 // Only a non-null avatar reaches displayRoundImage, which gets the adapter's
                 // context rather than the constructor's.
                 ImageHelper.displayRoundImage(context, it, helper.getView<ImageView>(R.id.head_iv))
        }

    }

}
