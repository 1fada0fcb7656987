/*
 * Typed handle on the report_fragment_report layout that carries one bindable ReportListViewModel
 * under the name item. The static inflate methods create the view tree and its binding together,
 * while bind attaches a binding to a view that was inflated already. Each overload without a
 * component passes DataBindingUtil's default component and ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id. The subclass supplies setItem, and getItem reads
 * the field that setItem stores.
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
import com.telneria.module_report.viewmodel.ReportListViewModel;

public abstract class ReportFragmentReportBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setItem; it stays null until one is set.
   */
  @Bindable
  protected ReportListViewModel mItem;

  protected ReportFragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ReportListViewModel item);

  @Nullable
  public ReportListViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ReportFragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new root is added to root at once; with false, root only lends
    // its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportFragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportFragmentReportBinding>inflateInternal(inflater, R.layout.report_fragment_report, root, attachToRoot, component);
  }

  @NonNull
  public static ReportFragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportFragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReportFragmentReportBinding>inflateInternal(inflater, R.layout.report_fragment_report, null, false, component);
  }

  public static ReportFragmentReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportFragmentReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportFragmentReportBinding)bind(component, view, R.layout.report_fragment_report);
  }
}
