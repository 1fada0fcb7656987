/*
 * Caches child views per row. findView looks an id up under the item view once and then serves it
 * from a SparseArray. setText and setVisible both go through findView and return the holder, so
 * calls can be chained.
 */
package com.telneria.xshop.view.dragview.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row's holder that finds its views by id once and keeps them. */
public class RecyclerHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        // A missing id stores null, and get returns null again, so that lookup is repeated on
        // every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked here; asking for the wrong view type throws ClassCastException at
        // the caller.
        return (T) view;
    }

    public RecyclerHolder setText(int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
        return this;
    }

    public RecyclerHolder setVisible(int id, boolean visible) {
        // false gives INVISIBLE, not GONE, so the hidden view still takes its space in the row.
        findView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
