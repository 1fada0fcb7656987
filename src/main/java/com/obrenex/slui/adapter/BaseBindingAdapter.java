package com.obrenex.slui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mData. Rows are inflated from the given layouts (data binding layouts get
 * their binding); getItemViewTypePosition picks a row's layout by its index among them.
 * A row's view type is the id of its layout. Subclasses fill a row in onBindData; a tap on a row goes to the OnItemClickListener.
 */
public abstract class BaseBindingAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(BaseBindingAdapter<T> adapter, View view, int position);
    }

    protected Context mContext;
    protected List<T> mData;
    private final Integer[] layoutIds;
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseBindingAdapter(Context context, List<T> data, Integer... layoutIds) {
        this.mContext = context;
        this.mData = data != null ? data : new ArrayList<T>();
        this.layoutIds = layoutIds;
    }

    /** Fills the row at position with data. */
    public abstract void onBindData(ViewHolder holder, int position, T data);

    /** Which of the layouts the row at position uses (its index); the first by default. */
    public int getItemViewTypePosition(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutIds[getItemViewTypePosition(position)];
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext != null ? mContext : parent.getContext());
        int layoutId = viewType;
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        View itemView = binding != null ? binding.getRoot() : inflater.inflate(layoutId, parent, false);
        return new ViewHolder(itemView, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(BaseBindingAdapter.this, v, current);
                    }
                }
            });
        }
        onBindData(holder, position, mData.get(position));
        if (holder.getBinding() != null) holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData != null && position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }
}
