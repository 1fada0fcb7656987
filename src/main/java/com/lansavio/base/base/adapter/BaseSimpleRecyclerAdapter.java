/*
 * Adapter for a list that uses one data-bound row layout. The adapter owns its own list of items.
 * It inflates each row's binding into a BaseViewHolder and, on every bind, hands the subclass the
 * holder, binding, position, item and payloads. The subclass's initListener runs only on full
 * binds.
 */
package com.lansavio.base.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A list of one row layout: each row is bound by {@link #initData} and wired by {@link #initListener}. */
public abstract class BaseSimpleRecyclerAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseViewHolder<B>> {

    protected final Context context;
    private final int layoutId;
    /**
     * A private copy: changing the list passed to setData later does not change the rows.
     */
    private final List<T> data = new ArrayList<>();

    public BaseSimpleRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    protected abstract void initData(BaseViewHolder<B> holder, B binding, int position, T data, List<Object> payloads);

    protected void initListener(B binding, int position, T data) {
    }

    /**
     * Replaces all items and redraws every row. A null list clears the adapter.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    /** The number of items held, whatever {@link #getItemCount()} shows. */
    public int getRealItemCount() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BaseViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<B> holder, int position) {
        // A full bind goes through the payload version with an empty payload list.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<B> holder, int position, @NonNull List<Object> payloads) {
        T item = data.get(position);
        initData(holder, holder.getBinding(), position, item, payloads);
        // A bind with payloads is a partial update, so listeners set on the first full bind are
        // kept rather than wired again.
        if (payloads.isEmpty()) {
            initListener(holder.getBinding(), position, item);
        }
    }
}
