// Stand-in for the hjq toast library's ToastQQStyle (not served): a dark, rounded toast style.
package com.hjq.toast.style;

import com.hjq.toast.IToastStyle;

public class ToastQQStyle implements IToastStyle {

    @Override
    public int getBackgroundColor() {
        return 0xFF333333;
    }

    @Override
    public int getTextColor() {
        return 0xFFE3E3E3;
    }

    @Override
    public float getTextSize() {
        return 12;
    }
}
