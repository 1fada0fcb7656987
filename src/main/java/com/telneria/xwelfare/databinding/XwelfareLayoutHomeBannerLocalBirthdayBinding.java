/*
 * Declares the binding type for the birthday banner layout: the root RelativeLayout, a Banner and
 * its CircleIndicator, with static factories that inflate or bind that layout. Each short factory
 * fills in DataBindingUtil's default component and forwards to its deprecated twin. The twin calls
 * inflateInternal or bind with R.layout.xwelfare_layout_home_banner_local_birthday and casts the
 * result. The views themselves arrive through a subclass constructor.
 */
package com.telneria.xwelfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xwelfare.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class XwelfareLayoutHomeBannerLocalBirthdayBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout xwelfareBirthdayRlayout;
    @NonNull
    public final CircleIndicator xwelfareIndexBannerBirthdayIndicator;
    @NonNull
    public final Banner xwelfareIndexBirthdayBanner;

    /**
     * Subclasses pass views they have already located. _localFieldCount is the number of
     * observable fields the subclass tracks, and goes straight to ViewDataBinding.
     */
    public XwelfareLayoutHomeBannerLocalBirthdayBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , RelativeLayout xwelfareBirthdayRlayout
            , CircleIndicator xwelfareIndexBannerBirthdayIndicator
            , Banner xwelfareIndexBirthdayBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is assigned once here and never reassigned, since the fields are final.
        this.xwelfareBirthdayRlayout = xwelfareBirthdayRlayout;
        this.xwelfareIndexBannerBirthdayIndicator = xwelfareIndexBannerBirthdayIndicator;
        this.xwelfareIndexBirthdayBanner = xwelfareIndexBirthdayBanner;
    }

    @NonNull
    public static XwelfareLayoutHomeBannerLocalBirthdayBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root,
                                                                       boolean attachToRoot) {
        // root may be null. attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static XwelfareLayoutHomeBannerLocalBirthdayBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root,
                                                                       boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id ties this call to the birthday banner layout. The cast relies on the
        // binding built for that layout being of this type.
        return (XwelfareLayoutHomeBannerLocalBirthdayBinding) inflateInternal(inflater, R.layout.xwelfare_layout_home_banner_local_birthday, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XwelfareLayoutHomeBannerLocalBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static XwelfareLayoutHomeBannerLocalBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed and attaching is off, so the layout is inflated standalone.
        return (XwelfareLayoutHomeBannerLocalBirthdayBinding) inflateInternal(inflater, R.layout.xwelfare_layout_home_banner_local_birthday, null, false, bindingComponent);
    }

    @NonNull
    public static XwelfareLayoutHomeBannerLocalBirthdayBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static XwelfareLayoutHomeBannerLocalBirthdayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Gets the binding for view under this layout id and casts it to this type.
        return (XwelfareLayoutHomeBannerLocalBirthdayBinding) bind(bindingComponent, view, R.layout.xwelfare_layout_home_banner_local_birthday);
    }
}
