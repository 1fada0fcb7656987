package com.telneria.common.adapter;

import android.view.View;

import com.telneria.common.view.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class FlowAdapter<T> {
    /**
     * Starts empty so that the no-argument constructor can still take replaceData or appendToList.
     */
    private List<T> mDatas = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;
    private OnChangedListener<T> mOnChangedListener;

    /**
     * 无参时，请使用 {@link #replaceData(Collection)} 方法为其设置数据
     * @deprecated 请使用带参的 {@link #FlowAdapter(List)}
     */
    @Deprecated
    public FlowAdapter() {
    }

    /**
     * 带参构造
     * @param data 将list设值传入
     */
    public FlowAdapter(List<T> data) {
        // The list is kept by reference, not copied, so appendToList, refreshList and replaceData
        // change the caller's list too. A null list gives a count of 0, but adding or refreshing
        // then throws.
        mDatas = data;
    }

    /**
     * 使用array
     * @param data 将数组封装成list
     * @deprecated 请使用带参的 {@link #FlowAdapter(List)}
     */
    @Deprecated
    public FlowAdapter(T[] data) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList to let add and clear
        // work.
        mDatas = new ArrayList<>(Arrays.asList(data));
    }

    /**
     * 获取条目点击事件监听器
     * @return 当前列表的条目点击监听器
     */
    public OnItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * 设置监听器
     * @param onItemClickListener 被设置的监听器
     */
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 设置数据改变时的监听器
     * @param onChangedListener 被设置的监听器
     */
    public void setmOnChangedListener(OnChangedListener<T> onChangedListener) {
        this.mOnChangedListener = onChangedListener;
    }

    /**
     * 获取大小
     * @return 当前数据的大小
     */
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 通知数据改变
     */
    public void notifyDataChanged() {
        // With no listener set, changes are stored but nothing is redrawn.
        if (mOnChangedListener != null) mOnChangedListener.onChanged();
    }

    /**
     * 添加数据
     * @param data 传入要添加的单条数据
     */
    public void appendToList(T data) {
        mDatas.add(data);
        notifyDataChanged();
    }

    /**
     * 刷新数据
     * 首先清空所有数据，并将数据统一改变为 新 传入的数据列表
     * @param data 新传入的 数据列表
     */
    public void refreshList(List<T> data) {
        // If data is this adapter's own list, it already holds the data, so only notify.
        if (data != mDatas) {
            mDatas.clear();
            mDatas.addAll(data);
        }
        notifyDataChanged();
    }

    /**
     * 置换或添加数据
     * 如果数据源不同则对原数据进行清空覆盖添加
     * 只有无参时走这个方法，其它时候都可以直接通知数据改变
     * @param data 被设置的新数据列表
     */
    public void replaceData(Collection<? extends T> data) {
        // Same-list guard: clearing first would empty the source before addAll, leaving no data.
        // When the lists are the same, only the listener is notified.
        if (data != mDatas) {
            mDatas.clear();
            mDatas.addAll(data);
        }
        notifyDataChanged();
    }

    /**
     * 获取子条目
     * @param position 下标
     * @return 被获取子条目
     */
    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * 创建单个条目的view，由实现方处理
     * @param parent 添加view中的父类容器
     * @param position 条目的下标
     * @param data 对应position的数据
     * @return 被绑定的view
     */
    public abstract View getView(FlowLayout parent, int position, T data);

    /**
     * 当数据发生改变时监听器
     * @param <T> 任意类型
     */
    public interface OnChangedListener<T> {
        void onChanged();
    }

    /**
     * 点击监听器
     * @param <T> 任意类型
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
