/*
 * Base binding for report_child_item_nav_tab, with no exposed views, a bindable ReportNavModel
 * item, and factory methods. Subclasses implement setItem, and getItem returns the value last
 * stored, or null before any set. The inflate overloads without a component fall back to
 * DataBindingUtil's default component. bind wraps a view that was already inflated from this
 * layout.
 */
package com.telneria.module_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_report.R;
import com.telneria.module_report.model.ReportNavModel;

public abstract class ReportChildItemNavTabBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem and read by getItem.
   */
  @Bindable
  protected ReportNavModel mItem;

  protected ReportChildItemNavTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ReportNavModel item);

  @Nullable
  public ReportNavModel getItem() {
    return mItem;
  }

  @NonNull
  public static ReportChildItemNavTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportChildItemNavTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportChildItemNavTabBinding>inflateInternal(inflater, R.layout.report_child_item_nav_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ReportChildItemNavTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportChildItemNavTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<ReportChildItemNavTabBinding>inflateInternal(inflater, R.layout.report_child_item_nav_tab, null, false, component);
  }

  public static ReportChildItemNavTabBinding bind(@NonNull View view) {
    // Uses the default component to find or create the binding for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportChildItemNavTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from report_child_item_nav_tab.
    return (ReportChildItemNavTabBinding)bind(component, view, R.layout.report_child_item_nav_tab);
  }
}
