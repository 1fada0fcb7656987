package com.telneria.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telneria.common.adapter.FlowAdapter;

/**
 * The rows of common's {@link FlowAdapter}: its views laid out as the shop's flow layout lays
 * them, a tap reaching the adapter's item click listener, made again when the adapter changes.
 */
public class FlowLayout extends com.telneria.xshop.view.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(FlowAdapter<T> adapter) {
        adapter.setmOnChangedListener(() -> fill(adapter));
        fill(adapter);
    }

    private <T> void fill(FlowAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            T item = adapter.getItem(i);
            View view = adapter.getView(this, i, item);
            int position = i;
            view.setOnClickListener(v -> {
                if (adapter.getOnItemClickListener() != null) {
                    adapter.getOnItemClickListener().onItemClick(position, item);
                }
            });
            addView(view);
        }
    }
}
