/*
 * Subclasses give one layout and a bind callback. onCreateViewHolder inflates that same layout for
 * every view type into a RecyclerHolder. onBindViewHolder passes the position and view type on
 * unchanged. The row count is the list's size, read at each call.
 */
package com.telneria.xshop.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xshop.view.dragview.adapter.RecyclerHolder;

import java.util.List;

/** A list adapter over mData: one row layout, bound row by row. */
public abstract class SimpleRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {
    protected final Context mContext;
    /**
     * The list reference is kept as passed, so later edits to it show up only after the adapter is
     * notified.
     */
    protected final List<T> mData;

    public SimpleRecyclerViewAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    public abstract int getItemLayoutRes();

    public abstract void onBindItemViewHolder(RecyclerHolder holder, int positionInData, int viewType);

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. The parent is still
        // passed so the row's layout params resolve against it.
        return new RecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutRes(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // The position goes through as the data index because this adapter adds no rows of its
        // own. The view type is 0 unless a subclass overrides getItemViewType.
        onBindItemViewHolder(holder, position, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    /** A list's last row, below the data: its layout and how it is bound. */
    public abstract static class SimpleRecyclerViewFooter {
        /**
         * Layout resource inflated for the footer row.
         */
        public abstract int getFooterLayoutRes();

        /**
         * Fills the footer's views once its holder exists.
         */
        public abstract void onBindFooterViewHolder(RecyclerHolder holder);
    }
}
