/*
 * A RecyclerView that adds no behaviour; its three constructors pass straight to RecyclerView's,
 * so it can be built in code or inflated from XML with or without a default style.
 */
package com.telneria.gwyc.sdk.utils.view.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView used by the SDK's lists.
 */
public class CustomRecycleView extends RecyclerView {

    public CustomRecycleView(Context context) {
        super(context);
    }

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
