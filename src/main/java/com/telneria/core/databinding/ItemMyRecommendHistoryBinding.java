/*
 * Declares the nested RecyclerView, the time text and the CustomData variable that a binding of
 * this layout exposes. The constructor stores the views passed in, and setItem is left to an
 * implementing class.
 */
package com.telneria.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.core.model.enterprise.recommend.CustomData;

/** Binding of item_my_recommend_history: one day of the user's recommendations, its rows in a nested list. */
public abstract class ItemMyRecommendHistoryBinding extends ViewDataBinding {

    /**
     * This class gives the nested list no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvMHistoryChild;

    @NonNull
    public final TextView tvTime;

    @Bindable
    protected CustomData mItem;

    protected ItemMyRecommendHistoryBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvMHistoryChild, TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.rvMHistoryChild = rvMHistoryChild;
        this.tvTime = tvTime;
    }

    /**
     * Null until setItem stores a model.
     */
    @Nullable
    public CustomData getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable CustomData item);
}
