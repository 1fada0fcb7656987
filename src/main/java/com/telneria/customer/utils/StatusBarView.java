/*
 * A plain View with no added behavior, with constructors for creating it in code and from XML.
 */
package com.telneria.customer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
