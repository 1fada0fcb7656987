/*
 * Holds typed references to four views of the xwelfare_home_gift_exchange layout, a LinearLayout
 * named line, a RecyclerView, an ImageView and the root ConstraintLayout, and declares no data
 * variables. Its static inflate and bind methods either inflate that layout or wrap a view already
 * inflated from it. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * to the overload that takes one. The view references are supplied by
 * XwelfareHomeGiftExchangeBindingImpl through the constructor, and nothing here sets the
 * RecyclerView's adapter or contents.
 */
package com.telneria.xwelfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xwelfare.R;

public abstract class XwelfareHomeGiftExchangeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final RecyclerView xwelfareGiftExchange;

  @NonNull
  public final ImageView xwelfareGiftExchangeIv;

  @NonNull
  public final ConstraintLayout xwelfareGiftExchangeRootview;

  /**
   * Views are stored exactly as given; the implementation passes them from slots 1, 3, 2 and 0 of
   * its bindings array, in that order.
   */
  public XwelfareHomeGiftExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout line, RecyclerView xwelfareGiftExchange,
      ImageView xwelfareGiftExchangeIv, ConstraintLayout xwelfareGiftExchangeRootview) {
    // The implementation passes 0 here, since this layout watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.xwelfareGiftExchange = xwelfareGiftExchange;
    this.xwelfareGiftExchangeIv = xwelfareGiftExchangeIv;
    this.xwelfareGiftExchangeRootview = xwelfareGiftExchangeRootview;
  }

  @NonNull
  public static XwelfareHomeGiftExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xwelfare_home_gift_exchange, root, attachToRoot, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static XwelfareHomeGiftExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<XwelfareHomeGiftExchangeBinding>inflateInternal(inflater, R.layout.xwelfare_home_gift_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static XwelfareHomeGiftExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root view has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xwelfare_home_gift_exchange, null, false, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static XwelfareHomeGiftExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XwelfareHomeGiftExchangeBinding>inflateInternal(inflater, R.layout.xwelfare_home_gift_exchange, null, false, component);
  }

  public static XwelfareHomeGiftExchangeBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *             instead.
   */
  @Deprecated
  public static XwelfareHomeGiftExchangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to have been inflated from xwelfare_home_gift_exchange.
    return (XwelfareHomeGiftExchangeBinding)bind(component, view, R.layout.xwelfare_home_gift_exchange);
  }
}
