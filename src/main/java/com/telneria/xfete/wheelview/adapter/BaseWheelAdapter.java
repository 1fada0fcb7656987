/*
 * Holds a wheel's rows in its own list, together with the index of the selected row. Subclasses
 * draw each row in bindView, using mStyle, mItemH and mCurrentPositon, which the wheel sets. Every
 * change to the data or the selection calls notifyDataSetChanged so the list redraws its rows.
 */
package com.telneria.xfete.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telneria.xfete.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/** A wheel's rows: the data, and the position of the row selected (mCurrentPositon). */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {
    /**
     * Final and refilled in place by setData, so the reference never changes; a null list leaves
     * it empty.
     */
    public final List<T> mList = new ArrayList<>();
    public int mCurrentPositon = 0;
    public WheelView.WheelViewStyle mStyle = new WheelView.WheelViewStyle();
    public int mItemH;

    public void setData(List<T> list) {
        mList.clear();
        if (list != null) mList.addAll(list);
        notifyDataSetChanged();
    }

    public int getmCurrentPositon() {
        return mCurrentPositon;
    }

    /**
     * Stored without a range check; the wheel's pick clamps the position to 0..getCount()-1 before
     * calling.
     */
    public void setmCurrentPositon(int position) {
        mCurrentPositon = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions such as -1 or getCount() give null instead of throwing.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    protected abstract View bindView(int position, View convertView, ViewGroup parent);
}
