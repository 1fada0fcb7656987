/*
 * Gives typed access to the four views with ids in the view_xjc_top_funtion layout: two plain
 * views, a LinearLayout and a RecyclerView. Callers then reach them without looking them up by id.
 * The static inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and
 * bind wraps a view that is already inflated. Both paths fall back to DataBindingUtil's default
 * binding component when none is given. A concrete subclass resolves the views and passes them
 * into the protected constructor.
 */
package com.telneria.xjcshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xjcshop.R;

public abstract class ViewXjcTopFuntionBinding extends ViewDataBinding {

    @NonNull
    public final View iconBg;

    @NonNull
    public final LinearLayout llScrollbarLayout;

    @NonNull
    public final View mainLine;

    @NonNull
    public final RecyclerView rcvFunctionList;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The subclass in
     * this document passes 0 because the layout observes nothing.
     */
    protected ViewXjcTopFuntionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View iconBg, LinearLayout llScrollbarLayout, View mainLine,
        RecyclerView rcvFunctionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconBg = iconBg;
        this.llScrollbarLayout = llScrollbarLayout;
        this.mainLine = mainLine;
        this.rcvFunctionList = rcvFunctionList;
    }

    @NonNull
    public static ViewXjcTopFuntionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so root and attachToRoot follow LayoutInflater
        // rules: root supplies layout params, and true also adds the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewXjcTopFuntionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewXjcTopFuntionBinding>inflateInternal(inflater, R.layout.view_xjc_top_funtion, root, attachToRoot, component);
    }

    @NonNull
    public static ViewXjcTopFuntionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewXjcTopFuntionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false returns a detached tree with no parent layout params
        // until the caller adds it somewhere.
        return ViewDataBinding.<ViewXjcTopFuntionBinding>inflateInternal(inflater, R.layout.view_xjc_top_funtion, null, false, component);
    }

    public static ViewXjcTopFuntionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewXjcTopFuntionBinding bind(@NonNull View view, @Nullable Object component) {
        // The base lookup is keyed by layout id. The cast relies on the view having been inflated
        // from view_xjc_top_funtion.
        return (ViewXjcTopFuntionBinding)bind(component, view, R.layout.view_xjc_top_funtion);
    }
}
