/*
 * Typed entry points for inflating or attaching the layout_card_order_food layout. Each overload
 * passes this layout id either to ViewDataBinding.inflateInternal or to bind. The library returns
 * the concrete binding class for that id. This layout declares no view fields or variables.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_card.R;

public abstract class LayoutCardOrderFoodBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields tracked; the implementation for this
   * layout passes 0.
   */
  protected LayoutCardOrderFoodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCardOrderFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardOrderFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params; with true, the view is also
    // added to root.
    return ViewDataBinding.<LayoutCardOrderFoodBinding>inflateInternal(inflater, R.layout.layout_card_order_food, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardOrderFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardOrderFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false produce a detached view without parent-derived layout params.
    return ViewDataBinding.<LayoutCardOrderFoodBinding>inflateInternal(inflater, R.layout.layout_card_order_food, null, false, component);
  }

  public static LayoutCardOrderFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardOrderFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of layout_card_order_food; the library resolves
    // the binding from that id.
    return (LayoutCardOrderFoodBinding)bind(component, view, R.layout.layout_card_order_food);
  }
}
