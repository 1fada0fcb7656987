/*
 * Typed handle on the report_item_report layout: it exposes four TextViews, tvContent, tvName,
 * tvTime and tvType, as final fields and carries one bindable ReportListModel named item. The
 * subclass finds the views and hands them to the protected constructor, which fixes them for the
 * binding's lifetime. The static inflate and bind overloads create or attach a binding for this
 * layout. They fill in DataBindingUtil's default component when none is given.
 */
package com.telneria.module_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_report.R;
import com.telneria.module_report.model.ReportListModel;

public abstract class ReportItemReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected ReportListModel mItem;

  /**
   * The four views must arrive in the order content, name, time, type; swapping two arguments
   * would point a field at the wrong TextView without any error.
   */
  protected ReportItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvName, TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  public abstract void setItem(@Nullable ReportListModel item);

  @Nullable
  public ReportListModel getItem() {
    return mItem;
  }

  @NonNull
  public static ReportItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout params, and the returned root is not yet
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportItemReportBinding>inflateInternal(inflater, R.layout.report_item_report, root, attachToRoot, component);
  }

  @NonNull
  public static ReportItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReportItemReportBinding>inflateInternal(inflater, R.layout.report_item_report, null, false, component);
  }

  public static ReportItemReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportItemReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportItemReportBinding)bind(component, view, R.layout.report_item_report);
  }
}
