/*
 * Base binding type for the work_report_mine_viewpager_item layout. It offers the layout's four
 * id'd views as final fields and a bindable ReportModel item. The static inflate overloads all
 * reach inflateInternal with this layout id, and the bind overloads reach ViewDataBinding.bind.
 * Overloads without a component use DataBindingUtil's default one. setItem is left to a subclass,
 * and getItem returns the protected field.
 */
package com.telneria.module_follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.common.view.orientedviewpager.OrientedAutoViewPager;
import com.telneria.module_follow.R;
import com.telneria.module_follow.model.ReportModel;

public abstract class WorkReportMineViewpagerItemBinding extends ViewDataBinding {
  @NonNull
  public final OrientedAutoViewPager orientedViewPager;

  @NonNull
  public final TextView reportEmptyText;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final OrientedAutoViewPager viewPager;

  /**
   * Bindable variable named item. It stays null until setItem gives it a value.
   */
  @Bindable
  protected ReportModel mItem;

  /**
   * The four views come in found and cast, in the order the subclass passes them. _localFieldCount
   * is forwarded unchanged.
   */
  protected WorkReportMineViewpagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, OrientedAutoViewPager orientedViewPager, TextView reportEmptyText, TextView tvNoData, OrientedAutoViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orientedViewPager = orientedViewPager;
    this.reportEmptyText = reportEmptyText;
    this.tvNoData = tvNoData;
    this.viewPager = viewPager;
  }

  public abstract void setItem(@Nullable ReportModel item);

  @Nullable
  public ReportModel getItem() {
    return mItem;
  }

  @NonNull
  public static WorkReportMineViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkReportMineViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<WorkReportMineViewpagerItemBinding>inflateInternal(inflater, R.layout.work_report_mine_viewpager_item, root, attachToRoot, component);
  }

  @NonNull
  public static WorkReportMineViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkReportMineViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is unattached and has no parent layout params until a
    // container adds it.
    return ViewDataBinding.<WorkReportMineViewpagerItemBinding>inflateInternal(inflater, R.layout.work_report_mine_viewpager_item, null, false, component);
  }

  public static WorkReportMineViewpagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkReportMineViewpagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding for this layout, so the view
    // must be this layout's root.
    return (WorkReportMineViewpagerItemBinding)bind(component, view, R.layout.work_report_mine_viewpager_item);
  }
}
