/*
 * Holds a RecyclerView row's optional data binding and caches its child views by id, so each id is
 * searched for in the row only once. The set* methods look their view up through getView and
 * return the holder, so calls chain.
 */
package com.obrenex.slui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A row of a BaseBindingAdapter: its data binding (when its layout has one) and its views by id. */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView, ViewDataBinding binding) {
        super(itemView);
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first request for an id searches the row and stores the result; later requests come
        // from the cache. A null result is stored too, but reads back as null, so a missing id is
        // searched again on each request.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked here, so a wrong view type fails at the caller's assignment with
        // ClassCastException; setTextView fails this way on an id that is not a TextView.
        return (T) view;
    }

    public ViewHolder setTextView(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * Takes the visibility before the id, the reverse of the other setters.
     */
    public ViewHolder setVisibility(int visibility, int viewId) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int imageRes) {
        ImageView view = getView(viewId);
        view.setImageResource(imageRes);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** A listener for taps on the whole row. */
    public ViewHolder setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }
}
