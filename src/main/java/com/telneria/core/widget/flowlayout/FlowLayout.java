package com.telneria.core.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tag lists' flow layout: the recruiting screens' row-wrapping layout
 * ({@link com.telneria.core.widget.common.FlowLayout}) under the name the tag widget uses.
 */
public class FlowLayout extends com.telneria.core.widget.common.FlowLayout {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
