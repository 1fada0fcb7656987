/*
 * Binds a list of items to ViewSwitcher views: each getView call inflates a new data-binding view
 * from layoutResId and passes it to onBindData, which subclasses implement. A null list is handled
 * as empty.
 */
package com.obrenex.slvideo.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slvideo.view.ViewSwitcher;

import java.util.List;

public abstract class ViewSwitchAdapter<T> implements ViewSwitcher.RollingViewAdapter {

    public List<T> items;
    public int layoutResId;

    public ViewSwitchAdapter(List<T> items, int layoutResId) {
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        // A null list yields a null item, so onBindData may get null; an out-of-range position
        // throws from List.get.
        return items == null ? null : items.get(position);
    }

    @Override
    public View getView(Context context, ViewGroup parent, int position) {
        // Inflated without attaching to parent; no view is reused between calls.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutResId, parent, false);
        onBindData(binding, getItem(position), position);
        return binding.getRoot();
    }

    public abstract void onBindData(ViewDataBinding binding, T item, int position);
}
