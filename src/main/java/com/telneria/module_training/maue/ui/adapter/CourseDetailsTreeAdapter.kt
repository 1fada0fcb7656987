/*
 * Shows a two-level tree of course details. The init block registers FirstProvider and
 * SecondProvider with the node adapter. getItemType gives each node a view type, and the library
 * uses that type to choose the provider that renders the row.
 */
package com.telneria.module_training.maue.ui.adapter

import com.telneria.module_training.entity.tree.FirstNode
import com.telneria.module_training.entity.tree.SecondNode
import com.telneria.module_training.maue.ui.adapter.provider.FirstProvider
import com.telneria.module_training.maue.ui.adapter.provider.SecondProvider
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class CourseDetailsTreeAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(FirstProvider())
        addNodeProvider(SecondProvider())
    }

    /**
     * The type depends only on the node's class, not on its position or depth. FirstNode gives 1,
     * SecondNode gives 2, and any other BaseNode falls through to -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return if (node is FirstNode) {
            1
        } else if (node is SecondNode) {
            2
        } else {
            -1
        }
    }

    companion object {
        const val EXPAND_COLLAPSE_PAYLOAD = 110
    }
}
