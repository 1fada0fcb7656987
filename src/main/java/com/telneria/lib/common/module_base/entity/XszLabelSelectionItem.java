package com.telneria.lib.common.module_base.entity;

/** A tab label of the xsz pagers. */
public class XszLabelSelectionItem {
}
