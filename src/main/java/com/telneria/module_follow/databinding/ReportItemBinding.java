/*
 * Typed entry points and the item variable for the report_item layout. The item is typed as
 * Object, so any value can be bound. A subclass implements setItem to store it, and getItem reads
 * it back. All static overloads end in inflateInternal or bind with R.layout.report_item, and
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package com.telneria.module_follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_follow.R;

public abstract class ReportItemBinding extends ViewDataBinding {
  @Bindable
  protected Object mItem;

  protected ReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts any object or null.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    // Returns the last stored value, or null if none has been set.
    return mItem;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout params; attachToRoot decides whether the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportItemBinding>inflateInternal(inflater, R.layout.report_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root comes back detached; the caller places it.
    return ViewDataBinding.<ReportItemBinding>inflateInternal(inflater, R.layout.report_item, null, false, component);
  }

  public static ReportItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a report_item layout.
    return (ReportItemBinding)bind(component, view, R.layout.report_item);
  }
}
