/*
 * Declares the binding type for the approve-report layout, which has the same view fields as the
 * multi layout: a CarTopView, a RecyclerView, a TextView and a View, plus a bindable CardListModel
 * item. Creation goes through the static inflate and bind methods, which pass the layout resource
 * to ViewDataBinding. A subclass fills the fields and implements setItem.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class LayoutCardApproveReportBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView ctvViewApprove;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final View vLine;

  /**
   * getItem returns this field; it is null until set.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * The fields are final, so the view references never change after construction.
   */
  protected LayoutCardApproveReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarTopView ctvViewApprove, RecyclerView recyclerView,
      TextView tvLookAll, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvViewApprove = ctvViewApprove;
    this.recyclerView = recyclerView;
    this.tvLookAll = tvLookAll;
    this.vLine = vLine;
  }

  /**
   * Declared here; the subclass decides what setting the item does.
   */
  public abstract void setItem(@Nullable CardListModel item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  /**
   * Overload that uses the default component. Root only supplies layout parameters unless
   * attachToRoot is true, in which case the view is added to it.
   */
  @NonNull
  public static LayoutCardApproveReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardApproveReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardApproveReportBinding>inflateInternal(inflater, R.layout.layout_card_approve_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is returned unattached.
   */
  @NonNull
  public static LayoutCardApproveReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardApproveReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCardApproveReportBinding>inflateInternal(inflater, R.layout.layout_card_approve_report, null, false, component);
  }

  /**
   * The view must be the root of this layout.
   */
  @NonNull
  public static LayoutCardApproveReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardApproveReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCardApproveReportBinding)bind(component, view, R.layout.layout_card_approve_report);
  }
}
