package com.telneria.xfh.view;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

/** The module's pull-to-refresh header: the classic arrow and text. */
public class CustomRefreshHeader extends ClassicsHeader {
    public CustomRefreshHeader(Context context) {
        super(context);
    }
}
