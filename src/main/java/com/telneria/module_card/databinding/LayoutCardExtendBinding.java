/*
 * Holds the single ImageView of the layout_card_extend layout and a bindable CardListModel item.
 * The inflate overloads create a fresh view tree from the layout id, and bind wraps an existing
 * one. A concrete subclass supplies setItem, which decides how the item reaches the icon.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class LayoutCardExtendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    /**
     * Null until setItem runs; getItem returns it as is.
     */
    @Bindable
    protected CardListModel mItem;

    protected LayoutCardExtendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }

    public abstract void setItem(@Nullable CardListModel item);

    @Nullable
    public CardListModel getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutCardExtendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then goes through the overload that passes the layout id to
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCardExtendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCardExtendBinding>inflateInternal(inflater, R.layout.layout_card_extend, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCardExtendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCardExtendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, so the caller must add the returned root to a hierarchy.
        return ViewDataBinding.<LayoutCardExtendBinding>inflateInternal(inflater, R.layout.layout_card_extend, null, false, component);
    }

    public static LayoutCardExtendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCardExtendBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from layout_card_extend.
        return (LayoutCardExtendBinding)bind(component, view, R.layout.layout_card_extend);
    }
}
