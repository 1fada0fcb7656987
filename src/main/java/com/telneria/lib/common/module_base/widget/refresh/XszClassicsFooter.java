/*
 * Subclasses SmartRefresh's ClassicsFooter with just its two constructors, both handed straight to
 * the super class. The attribute-set constructor lets XML layouts inflate it.
 */
package com.telneria.lib.common.module_base.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/** The xsz pages' load-more footer: SmartRefresh's classic footer. */
public class XszClassicsFooter extends ClassicsFooter {
    public XszClassicsFooter(Context context) {
        super(context);
    }

    public XszClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
