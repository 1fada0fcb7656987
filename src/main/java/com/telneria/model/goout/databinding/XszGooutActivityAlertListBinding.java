/*
 * Declares typed handles for the views of the alert-list screen layout, plus static factories that
 * build a binding for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload ends in the base bind, all with the same layout id, and the Data Binding
 * library returns the concrete subclass that fills the fields. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.telneria.model.goout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.widget.refresh.XszClassicsFooter;
import com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader;
import com.telneria.model.goout.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each field is final and set once in the constructor, so it refers to the same view for the whole
 * life of the binding.
 */
public abstract class XszGooutActivityAlertListBinding extends ViewDataBinding {
  @NonNull
  public final XszClassicsFooter footer;

  @NonNull
  public final XszClassicsHeader header;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final RecyclerView recyclerViewAlert;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutAlert;

  @NonNull
  public final TextView tvGoOutAlertHint;

  @NonNull
  public final TextView tvGoOutAlertMonth;

  /**
   * Parameters follow field-name order, not the order of views in the layout. A subclass must cast
   * each slot of its bindings array to the parameter in this exact position.
   */
  protected XszGooutActivityAlertListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XszClassicsFooter footer, XszClassicsHeader header, ImageView ivCalendar,
      RecyclerView recyclerViewAlert, SmartRefreshLayout smartRefreshLayoutAlert,
      TextView tvGoOutAlertHint, TextView tvGoOutAlertMonth) {
    // _localFieldCount tells the base class how many observable fields to track, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.header = header;
    this.ivCalendar = ivCalendar;
    this.recyclerViewAlert = recyclerViewAlert;
    this.smartRefreshLayoutAlert = smartRefreshLayoutAlert;
    this.tvGoOutAlertHint = tvGoOutAlertHint;
    this.tvGoOutAlertMonth = tvGoOutAlertMonth;
  }

  @NonNull
  public static XszGooutActivityAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot true, the inflated tree is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszGooutActivityAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (XszGooutActivityAlertListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.xsz_goout_activity_alert_list, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutActivityAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszGooutActivityAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (XszGooutActivityAlertListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.xsz_goout_activity_alert_list, null, false, component);
  }

  public static XszGooutActivityAlertListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutActivityAlertListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of creating one. The cast holds only if the
    // view was inflated from the alert-list layout.
    return (XszGooutActivityAlertListBinding)bind(component, view, R.layout.xsz_goout_activity_alert_list);
  }
}
