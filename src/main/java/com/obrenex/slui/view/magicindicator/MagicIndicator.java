package com.obrenex.slui.view.magicindicator;

import android.content.Context;
import android.util.AttributeSet;

/** The SDK's own name for the MagicIndicator frame that holds a navigator. */
public class MagicIndicator extends net.lucode.hackware.magicindicator.MagicIndicator {
    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
