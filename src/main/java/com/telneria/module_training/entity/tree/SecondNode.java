/*
 * Second-level tree node that wraps a SectionDetail. It can also record the name of its
 * first-level parent and a mutable checked flag. Its child list is null, so the tree stops at this
 * level.
 */
package com.telneria.module_training.entity.tree;

import com.telneria.module_training.entity.course.SectionDetail;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 树形控件二级节点
 *
 */
public class SecondNode extends BaseNode {
    private SectionDetail sectionDetail;
    private String firstNodeName;
    /**
     * Starts false and changes only through setChecked.
     */
    private boolean isChecked;

    public SecondNode(SectionDetail sectionDetail) {

        this.sectionDetail = sectionDetail;
    }

    /**
     * Use this constructor when a row must show its parent's name; the other one leaves
     * firstNodeName null.
     */
    public SecondNode(SectionDetail sectionDetail, String firstNodeName) {

        this.sectionDetail = sectionDetail;
        this.firstNodeName = firstNodeName;
    }

    public SectionDetail getSectionDetail() {
        return sectionDetail;
    }


    public String getFirstNodeName() {
        return firstNodeName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returning null makes this node a leaf, with no third level beneath it.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
