/*
 * Exposes the two views of the hot-service list layout that code reaches: a RecyclerView and a
 * SmartRefreshLayout, which the concrete subclass takes from the layout root. It also offers
 * static inflate and bind entry points, each resolving through the default DataBindingComponent.
 * The constructor stores each view the subclass supplies in a final field.
 */
package com.telneria.model.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Binding of xsz_main_home_activity_tax_service_hot_list, as the data binding compiler generates it: the views with ids. */
public abstract class XszMainHomeActivityTaxServiceHotListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewTaxServiceHot;

    /**
     * Filled from slot 0 of the bindings array, the root of the layout, so this refresh layout is
     * the outermost view.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayoutTaxServiceHot;

    protected XszMainHomeActivityTaxServiceHotListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerViewTaxServiceHot, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayoutTaxServiceHot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewTaxServiceHot = recyclerViewTaxServiceHot;
        this.smartRefreshLayoutTaxServiceHot = smartRefreshLayoutTaxServiceHot;
    }

    @NonNull
    public static XszMainHomeActivityTaxServiceHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (XszMainHomeActivityTaxServiceHotListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xsz_main_home_activity_tax_service_hot_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XszMainHomeActivityTaxServiceHotListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the root is returned detached and parent
        // layout params are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * The view passed in has to be the root of this layout; the binding found for it is cast to
     * this type.
     */
    public static XszMainHomeActivityTaxServiceHotListBinding bind(@NonNull View view) {
        return (XszMainHomeActivityTaxServiceHotListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xsz_main_home_activity_tax_service_hot_list);
    }
}
