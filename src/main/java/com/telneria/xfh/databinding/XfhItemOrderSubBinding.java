/*
 * Binds the order sub-item layout to two text views, one for the amount and one for the name. The
 * protected constructor receives both views from the subclass and stores them in final fields, so
 * they stay fixed for the binding's lifetime. The static methods build an instance by inflating
 * the layout, with or without a parent, or by binding an existing view, each through the default
 * binding component.
 */
package com.telneria.xfh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.R;

/** Binding of xfh_item_order_sub, as the data binding compiler generates it: the views with ids. */
public abstract class XfhItemOrderSubBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSubAmount;

  @NonNull
  public final android.widget.TextView tvSubName;

  /**
   * The subclass passes the two views already cast from its mapped array, in the order amount then
   * name.
   */
  protected XfhItemOrderSubBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvSubAmount, android.widget.TextView tvSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubAmount = tvSubAmount;
    this.tvSubName = tvSubName;
  }

  @NonNull
  public static XfhItemOrderSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters, and the caller must add the
    // root itself.
    return ViewDataBinding.<XfhItemOrderSubBinding>inflateInternal(inflater, R.layout.xfh_item_order_sub, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhItemOrderSubBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root.
    return inflate(inflater, null, false);
  }

  public static XfhItemOrderSubBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from this layout, because its layout id
    // decides which binding class is built.
    return (XfhItemOrderSubBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_item_order_sub);
  }
}
