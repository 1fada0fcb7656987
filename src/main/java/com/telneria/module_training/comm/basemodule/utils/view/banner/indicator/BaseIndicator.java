package com.telneria.module_training.comm.basemodule.utils.view.banner.indicator;

import android.content.Context;
import android.view.View;

/** A banner's page indicator: how many pages there are and which one shows. */
public abstract class BaseIndicator extends View {
    protected int cellCount;
    protected int currentPosition;

    public BaseIndicator(Context context) {
        super(context);
    }

    public void setCellCount(int cellCount) {
        this.cellCount = cellCount;
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        invalidate();
    }
}
