package com.telneria.gwyc.sdk.base.recycleview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a List of T: rows are inflated from getItemLayoutId and wrapped by
 * obtainViewHolder; getDataSize rows are shown.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected BaseViewHolder.IViewHolderListener mListener;
    private List<T> mDatas = new ArrayList<>();

    public abstract int getItemLayoutId(int viewType);

    public abstract VH obtainViewHolder(View view, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return obtainViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    /**
     * Rows to show; subclasses may show fewer than the data holds.
     */
    public int getDataSize() {
        return getRealDataSize();
    }

    public int getRealDataSize() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getData() {
        return mDatas;
    }

    public void setData(List<T> data) {
        mDatas = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setIViewHolderListener(BaseViewHolder.IViewHolderListener listener) {
        mListener = listener;
    }

    /** Shows these rows in place of the current ones. */
    public void replace(List<T> data) {
        setData(data);
    }

    public void addDatas(List<T> data) {
        addData(data);
    }

    /** Inserts the rows at position (kept within the list). */
    public void addPositionDatas(List<T> data, int position) {
        if (data != null) {
            mDatas.addAll(Math.max(0, Math.min(position, mDatas.size())), data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        clear();
    }

    /** The item at position, or null when there is none (a header or footer row's position). */
    public T getItem(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
