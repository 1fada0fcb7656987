/*
 * Supplies items and their child views to a FlowLayout and tells one registered OnChangedListener
 * when the data changes. appendToList, refreshList and replaceData change the list and then
 * notify. Direct edits to a list passed into the List constructor also show up here, because the
 * adapter keeps that same list object.
 */
package com.telneria.xshop.adapter;

import android.view.View;

import com.telneria.xshop.view.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class FlowAdapter<T> {

    /**
     * Starts as an empty ArrayList; the List constructor replaces it with the caller's own list
     * object, not a copy.
     */
    private List<T> mDatas = new ArrayList<>();

    private OnChangedListener<T> mOnChangedListener;

    private OnItemClickListener<T> OnItemClickListener;

    public OnItemClickListener<T> getOnItemClickListener() {
        return OnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        // The item listener is only stored and returned here; whoever builds the views decides
        // when to call it.
        OnItemClickListener = onItemClickListener;
    }

    /**
     * if the datas change,the UI will not change too,so you should notify the change
     */
    public void setmOnChangedListener(OnChangedListener<T> listener) {
        mOnChangedListener = listener;
    }


    @Deprecated
    public FlowAdapter() {
    }

    @Deprecated
    public FlowAdapter(T[] datas) {
        // The array is copied into a new ArrayList because Arrays.asList alone is fixed-size and
        // would reject appendToList.
        mDatas = new ArrayList<T>(Arrays.asList(datas));
    }

    public FlowAdapter(List<T> datas) {
        mDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        // A null list counts as zero items.
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        // There is no bounds check; a position outside 0 to getCount() minus 1 throws.
        return mDatas.get(position);
    }

    public interface OnChangedListener<T> {
        void onChanged();
    }


    public interface OnItemClickListener<T> {
        public void onItemClick(int position, T t);
    }

    public void notifyDataChanged() {
        // Without a listener the data still changes, but nothing is told to redraw.
        if (mOnChangedListener != null)
            mOnChangedListener.onChanged();
    }

    public void appendToList(T target) {
        mDatas.add(target);
        notifyDataChanged();
    }

    public void refreshList(List<T> data) {
        // The identity check matters: if the adapter's own list is passed in, clearing it first
        // would leave nothing to copy, and the list would end up empty.
        if (data != mDatas) {
            mDatas.clear();
            mDatas.addAll(data);
        }
        notifyDataChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mDatas) {
            mDatas.clear();
            mDatas.addAll(data);
        }
        notifyDataChanged();
    }

}
