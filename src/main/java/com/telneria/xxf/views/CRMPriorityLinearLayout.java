package com.telneria.xxf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bar the public pool's drop-down hangs from: a LinearLayout under the name the pages use. */
public class CRMPriorityLinearLayout extends LinearLayout {

    public CRMPriorityLinearLayout(Context context) {
        super(context);
    }

    public CRMPriorityLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
