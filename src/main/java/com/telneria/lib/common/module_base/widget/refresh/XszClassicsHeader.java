/*
 * Subclasses SmartRefresh's ClassicsHeader with only its two constructors, both passed unchanged
 * to the super class. The attribute-set constructor is the one XML layouts inflate through.
 */
package com.telneria.lib.common.module_base.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/** The xsz pages' pull-to-refresh header: SmartRefresh's classic header. */
public class XszClassicsHeader extends ClassicsHeader {
    public XszClassicsHeader(Context context) {
        super(context);
    }

    public XszClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
