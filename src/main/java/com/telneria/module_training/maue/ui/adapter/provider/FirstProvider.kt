/*
 * Draws the section rows of the course tree and turns a tap on one into expanding or collapsing
 * the section's contents. The node adapter routes nodes of view type 1 here and binds the
 * section's name into the row.
 */
package com.telneria.module_training.maue.ui.adapter.provider

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telneria.module_training.R
import com.telneria.module_training.entity.tree.FirstNode
import com.telneria.module_training.maue.ui.adapter.CourseDetailsTreeAdapter

/** A section row of the course tree; a tap opens or closes its contents. */
class FirstProvider : BaseNodeProvider() {
    override val itemViewType: Int get() = 1
    override val layoutId: Int get() = R.layout.item_course_one

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        helper.setText(R.id.section_name_tv, (item as FirstNode).section.sectionName)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // The expand or collapse animates and notifies the change. Its payload goes with the
        // notice for the section row. If the provider is not attached to an adapter, the tap does
        // nothing.
        getAdapter()?.expandOrCollapse(position, true, true, CourseDetailsTreeAdapter.EXPAND_COLLAPSE_PAYLOAD)
    }
}
