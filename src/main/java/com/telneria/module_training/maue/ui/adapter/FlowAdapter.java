/*
 * Base data holder for TrainFlowLayout adapters. It keeps the item list, builds views through the
 * abstract getView, and calls the single registered OnChangedListener after each data change so
 * the layout can redraw. The item click listener is only stored here, for the layout to read
 * through getOnItemClickListener.
 */
package com.telneria.module_training.maue.ui.adapter;

import android.view.View;

import com.telneria.module_training.comm.basemodule.utils.view.TrainFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 *
 * @Description: 流式布局adapter
 *
 * @param <T>
 */

public abstract class FlowAdapter<T> {
    private List<T> mDatas = new ArrayList<>();
    private FlowAdapter.OnItemClickListener<T> OnItemClickListener;
    private FlowAdapter.OnChangedListener<T> mOnChangedListener;

    @Deprecated
    public FlowAdapter() {

    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show through, and
     * refreshList will clear it.
     */
    public FlowAdapter(List<T> datas) {

        mDatas = datas;
    }

    @Deprecated
    public FlowAdapter(T[] datas) {

        // Copies into a new ArrayList because Arrays.asList is fixed-size, and appendToList would
        // throw on it.
        mDatas = new ArrayList<T>(Arrays.asList(datas));
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return OnItemClickListener;
    }

    public void setOnItemClickListener(FlowAdapter.OnItemClickListener<T> OnItemClickListener) {
        this.OnItemClickListener = OnItemClickListener;
    }

    public void setmOnChangedListener(OnChangedListener<T> mOnChangedListener) {
        this.mOnChangedListener = mOnChangedListener;
    }

    public abstract View getView(TrainFlowLayout parent, int position, T t);

    public int getCount() {
        // mDatas can be null only if a null list was passed to the list constructor.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * With no listener set, data changes still apply but nothing redraws.
     */
    public void notifyDataChanged() {
        if (mOnChangedListener != null) {
            mOnChangedListener.onChanged();
        }
    }

    /**
     * 追加一条数据并刷新布局。
     *
     * @param t
     */
    public void appendToList(T t) {
        mDatas.add(t);
        notifyDataChanged();
    }

    /**
     * 替换数据源，并刷新布局。
     *
     * @param datas
     */
    public void refreshList(List<T> datas) {
        // Skips the copy when passed its own list, since clear would otherwise empty the source
        // before addAll. A null datas throws on addAll.
        if (datas != mDatas) {
            mDatas.clear();
            mDatas.addAll(datas);
        }
        notifyDataChanged();
    }

    /**
     * Same copy-in as refreshList, but accepts any Collection of T or its subtypes.
     */
    public void replaceData(Collection<? extends T> items) {
        if (items != mDatas) {
            mDatas.clear();
            mDatas.addAll(items);
        }
        notifyDataChanged();
    }

    public T getItem(int index) {
        return mDatas.get(index);
    }

    /**
     * 自定义的子布局item点击回调接口。
     *
     * @param <T>
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T datas);
    }

    /**
     * 自定义的刷新回调接口
     */
    public interface OnChangedListener<T> {
        void onChanged();
    }
}
