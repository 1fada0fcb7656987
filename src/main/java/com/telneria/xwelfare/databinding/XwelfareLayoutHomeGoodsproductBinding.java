/*
 * Declares the binding type for the goods product layout: a PageRecyclerView, its
 * PageIndicatorView, and the ConstraintLayout and LinearLayout around them. It also holds one
 * bindable GoodiesProducts variable, read through getGoodsProduct and written only through the
 * abstract setGoodsProduct a subclass supplies. Static inflate and bind factories use
 * DataBindingUtil's default component when none is given. They forward to inflateInternal or bind
 * with R.layout.xwelfare_layout_home_goodsproduct.
 */
package com.telneria.xwelfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xwelfare.R;
import com.telneria.xwelfare.view.PageIndicatorView;
import com.telneria.xwelfare.view.PageRecyclerView;

public abstract class XwelfareLayoutHomeGoodsproductBinding extends ViewDataBinding {

    // variables
    @Bindable
    public com.telneria.xwelfare.bean.XWefareHomeDataBean.GoodiesProducts mGoodsProduct;

    /**
     * Views are final and set once by the constructor.
     */
    @NonNull
    public final PageRecyclerView goodsRecyclerview;
    @NonNull
    public final PageIndicatorView indicator;
    @NonNull
    public final ConstraintLayout xwelfareGoodsproductConstraintLayout;
    @NonNull
    public final LinearLayout xwelfareGoodsproductLinearLayout;

    /**
     * Argument order must match the subclass's super call: recycler view, indicator, constraint
     * layout, linear layout.
     */
    public XwelfareLayoutHomeGoodsproductBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , PageRecyclerView goodsRecyclerview
            , PageIndicatorView indicator
            , ConstraintLayout xwelfareGoodsproductConstraintLayout
            , LinearLayout xwelfareGoodsproductLinearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsRecyclerview = goodsRecyclerview;
        this.indicator = indicator;
        this.xwelfareGoodsproductConstraintLayout = xwelfareGoodsproductConstraintLayout;
        this.xwelfareGoodsproductLinearLayout = xwelfareGoodsproductLinearLayout;
    }

    /**
     * Each subclass decides whether storing the value also marks the binding dirty or schedules a
     * rebind.
     */
    public abstract void setGoodsProduct(@Nullable com.telneria.xwelfare.bean.XWefareHomeDataBean.GoodiesProducts goodsProduct);

    @Nullable
    public com.telneria.xwelfare.bean.XWefareHomeDataBean.GoodiesProducts getGoodsProduct() {
        // Returns the last value set, or null before any set.
        return mGoodsProduct;
    }

    @NonNull
    public static XwelfareLayoutHomeGoodsproductBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root,
                                                                boolean attachToRoot) {
        // Adds the default component and forwards to the deprecated overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static XwelfareLayoutHomeGoodsproductBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root,
                                                                boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding built for this layout id is of this type.
        return (XwelfareLayoutHomeGoodsproductBinding) inflateInternal(inflater, R.layout.xwelfare_layout_home_goodsproduct, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XwelfareLayoutHomeGoodsproductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static XwelfareLayoutHomeGoodsproductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (XwelfareLayoutHomeGoodsproductBinding) inflateInternal(inflater, R.layout.xwelfare_layout_home_goodsproduct, null, false, bindingComponent);
    }

    @NonNull
    public static XwelfareLayoutHomeGoodsproductBinding bind(@NonNull View view) {
        // Binds an existing view of this layout rather than inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static XwelfareLayoutHomeGoodsproductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Gets the binding for view under the goods product layout id and casts it.
        return (XwelfareLayoutHomeGoodsproductBinding) bind(bindingComponent, view, R.layout.xwelfare_layout_home_goodsproduct);
    }
}
