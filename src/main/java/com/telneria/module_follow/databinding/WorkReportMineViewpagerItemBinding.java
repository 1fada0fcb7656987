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
import com.telneria.module_follow.R;

public abstract class WorkReportMineViewpagerItemBinding extends ViewDataBinding {
  @NonNull
  public final View orientedViewPager;

  @NonNull
  public final TextView reportEmptyText;

  @Bindable
  protected Object mItem;

  protected WorkReportMineViewpagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View orientedViewPager, TextView reportEmptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orientedViewPager = orientedViewPager;
    this.reportEmptyText = reportEmptyText;
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static WorkReportMineViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkReportMineViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkReportMineViewpagerItemBinding>inflateInternal(inflater, R.layout.work_report_mine_viewpager_item, root, attachToRoot, component);
  }

  @NonNull
  public static WorkReportMineViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkReportMineViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WorkReportMineViewpagerItemBinding>inflateInternal(inflater, R.layout.work_report_mine_viewpager_item, null, false, component);
  }

  public static WorkReportMineViewpagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkReportMineViewpagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkReportMineViewpagerItemBinding)bind(component, view, R.layout.work_report_mine_viewpager_item);
  }
}
