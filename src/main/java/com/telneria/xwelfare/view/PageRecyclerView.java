package com.telneria.xwelfare.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** A list that stops on whole pages, one item at a time. */
public class PageRecyclerView extends RecyclerView {
    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
