package com.telneria.module_training.entity.tree

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.telneria.module_training.entity.course.Section

/** 树形控件一级节点: a section of the course, its contents (SecondNode) below it. */
class FirstNode(val section: Section, private val children: MutableList<BaseNode>) : BaseExpandNode() {
    override val childNode: MutableList<BaseNode> get() = children
}
