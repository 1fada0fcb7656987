/*
 * Gives typed entry points for the item_card_schedule layout. The inflate overloads create the
 * views and their binding, while the bind overloads attach a binding to a view tree that is
 * already inflated. Overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the component-taking forms. Those forms call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id item_card_schedule.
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

/**
 * Exposes no view fields or variables, only what ViewDataBinding provides; the subclass below
 * implements binding.
 */
public abstract class ItemCardScheduleBinding extends ViewDataBinding {
  protected ItemCardScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount sizes the table of watched observable fields; the concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCardScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; if false, root only lends layout
    // parameters.
    return ViewDataBinding.<ItemCardScheduleBinding>inflateInternal(inflater, R.layout.item_card_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned view is detached and has no parent-derived
    // layout parameters.
    return ViewDataBinding.<ItemCardScheduleBinding>inflateInternal(inflater, R.layout.item_card_schedule, null, false, component);
  }

  public static ItemCardScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an item_card_schedule layout, since that
    // layout id selects the binding.
    return (ItemCardScheduleBinding)bind(component, view, R.layout.item_card_schedule);
  }
}
