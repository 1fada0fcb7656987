/*
 * Gives typed entry points for the item_card_report layout. Each inflate overload inflates that
 * layout and returns a binding attached to the new views, and each bind overload wraps a view that
 * already holds that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and hand off to the overloads that take one. Both paths
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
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
 * Declares no view fields and no variables, so the binding offers only the root view; the subclass
 * below supplies the rebinding logic.
 */
public abstract class ItemCardReportBinding extends ViewDataBinding {
  protected ItemCardReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass watches; the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCardReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it; with true, the view is added to root.
    return ViewDataBinding.<ItemCardReportBinding>inflateInternal(inflater, R.layout.item_card_report, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the view gets no parent layout parameters and stays detached
    // until the caller adds it.
    return ViewDataBinding.<ItemCardReportBinding>inflateInternal(inflater, R.layout.item_card_report, null, false, component);
  }

  public static ItemCardReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardReportBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_card_report layout, because the binding is resolved by that
    // layout id and then cast to this type.
    return (ItemCardReportBinding)bind(component, view, R.layout.item_card_report);
  }
}
