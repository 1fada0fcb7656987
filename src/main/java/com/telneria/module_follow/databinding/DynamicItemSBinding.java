/*
 * Typed entry points for the dynamic_item_s layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dynamic_item_s. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The layout declares no
 * variables and exposes no view fields, so the returned binding carries only its root view.
 */
package com.telneria.module_follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_follow.R;

public abstract class DynamicItemSBinding extends ViewDataBinding {
  /**
   * The local field count sizes the set of observable fields the binding watches; the concrete
   * subclass passes 0.
   */
  protected DynamicItemSBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DynamicItemSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Using the default component lets one app-wide DataBindingComponent apply without each caller
    // passing it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicItemSBinding>inflateInternal(inflater, R.layout.dynamic_item_s, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicItemSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemSBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached and its layout_
    // attributes are not resolved against any container.
    return ViewDataBinding.<DynamicItemSBinding>inflateInternal(inflater, R.layout.dynamic_item_s, null, false, component);
  }

  public static DynamicItemSBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicItemSBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dynamic_item_s layout.
    return (DynamicItemSBinding)bind(component, view, R.layout.dynamic_item_s);
  }
}
