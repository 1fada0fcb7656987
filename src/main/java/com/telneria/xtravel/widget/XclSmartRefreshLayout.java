/*
 * Extends SmartRefreshLayout with one optional listener that is told when a refresh begins, before
 * the base class changes state; MainWebContainerFragment sets it to post its move-to-top event.
 */
package com.telneria.xtravel.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 刷新层
 */
public class XclSmartRefreshLayout extends SmartRefreshLayout {
    private OnRefreshStartListener refreshStartListener;

    public XclSmartRefreshLayout(Context context) {
        super(context);
    }

    public XclSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setStateRefreshing(boolean override) {
        // Only calls with override true notify, and the listener runs before super, so it fires
        // ahead of the switch to the refreshing state.
        if (override && refreshStartListener != null) {
            refreshStartListener.onRefreshStart();
        }
        super.setStateRefreshing(override);
    }

    public OnRefreshStartListener getRefreshStartListener() {
        return refreshStartListener;
    }

    public void setRefreshStartListener(OnRefreshStartListener refreshStartListener) {
        this.refreshStartListener = refreshStartListener;
    }
}
