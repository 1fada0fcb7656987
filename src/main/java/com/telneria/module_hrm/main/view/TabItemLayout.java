package com.telneria.module_hrm.main.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tab of the HRM home's ranking (day or month): chosen, its text is bold and dark and it is
 * selected; otherwise plain and grey.
 */
public class TabItemLayout extends LinearLayout {

    public TabItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonStatus(boolean chosen) {
        setSelected(chosen);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(null, chosen ? Typeface.BOLD : Typeface.NORMAL);
                ((TextView) child).setTextColor(chosen ? 0xFF333333 : 0xFF999999);
            }
        }
    }
}
