/*
 * Subclasses AppCompatEditText with only the three standard view constructors passed to the
 * parent, so it can be built in code or inflated from XML and behaves like its parent.
 */
package com.draredex.baselibrary.framework.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An AppCompatEditText of the library's screens. */
public class EasyEditText extends AppCompatEditText {

    public EasyEditText(Context context) {
        super(context);
    }

    public EasyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
