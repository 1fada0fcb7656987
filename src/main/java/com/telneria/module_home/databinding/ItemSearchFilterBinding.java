/*
 * Declares the views and the bound SelectFilterBean of the search filter item, and creates
 * bindings for them. The concrete binding class supplies setItem and the code that writes the item
 * into the views. Each inflate overload without a component passes DataBindingUtil's default
 * component on to the overload that takes one. That overload inflates R.layout.item_search_filter.
 * bind does the same for a view that has already been inflated.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.model.SelectFilterBean;
import com.telneria.module_home.R;

/**
 * Binding for R.layout.item_search_filter, where the icon, container and text share
 * one selected state.
 */
public abstract class ItemSearchFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvText;

  /**
   * Set through setItem, which in the concrete binding also marks the views for a rebind, so
   * assigning the field directly leaves the views stale.
   */
  @Bindable
  protected SelectFilterBean mItem;

  /**
   * The three views come already found in the inflated layout; _localFieldCount is the number of
   * observable fields the binding watches.
   */
  protected ItemSearchFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, LinearLayout llContent, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvText = tvText;
  }

  public abstract void setItem(@Nullable SelectFilterBean item);

  @Nullable
  public SelectFilterBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout params and the caller adds the
    // root itself.
    return ViewDataBinding.<ItemSearchFilterBinding>inflateInternal(inflater, R.layout.item_search_filter, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ItemSearchFilterBinding>inflateInternal(inflater, R.layout.item_search_filter, null, false, component);
  }

  public static ItemSearchFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_search_filter.
    return (ItemSearchFilterBinding)bind(component, view, R.layout.item_search_filter);
  }
}
