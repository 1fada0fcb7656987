package com.telneria.core.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/** A flow layout whose children are the tags its {@link TagAdapter} makes, in the adapter's order. */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    /** Replaces the tags shown with the adapter's. */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
