package com.telneria.xxf.views;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The CRM's pull-to-refresh container: SmartRefreshLayout under the name the layouts use. */
public class EasyRefreshLayout extends SmartRefreshLayout {

    public EasyRefreshLayout(Context context) {
        super(context);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
