// Stand-in for com.github.library (an unidentified RecyclerView adapter library, not served): an adapter over a list that inflates one
// layout per row, lets convert() fill it and reports row clicks.
package com.github.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.library.listener.OnRecyclerItemClickListener;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected final Context mContext;
    protected final List<T> mData;
    private final int layoutResId;
    private OnRecyclerItemClickListener listener;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutResId) {
        mContext = context;
        mData = data;
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    public T getItem(int position) {
        return mData.get(position);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) listener.onItemClick(v, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }
}
