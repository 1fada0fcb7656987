/*
 * Declares the views of the wait-report card layout and the card-list model it shows, and leaves
 * setItem to the concrete subclass. Static inflate and bind helpers turn a layout inflater, or a
 * view that is already inflated, into a binding for this layout. The shorter overloads supply the
 * default binding component.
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

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class LayoutCardWaitReportBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView ctvView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  /**
   * Written only by the subclass's setItem, so getItem returns null until an item is set.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * Each view is handed in by the subclass from its bindings array and stored once. The parameter
   * order must match the slots that the subclass casts.
   */
  protected LayoutCardWaitReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarTopView ctvView, View lineView, TextView tvContent, TextView tvLeft, TextView tvRight,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvView = ctvView;
    this.lineView = lineView;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable CardListModel Item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutCardWaitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardWaitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this card's layout resource and returns its binding; attachToRoot decides whether
    // the new views are added to root.
    return ViewDataBinding.<LayoutCardWaitReportBinding>inflateInternal(inflater, R.layout.layout_card_wait_report, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardWaitReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardWaitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<LayoutCardWaitReportBinding>inflateInternal(inflater, R.layout.layout_card_wait_report, null, false, component);
  }

  public static LayoutCardWaitReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardWaitReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view using this layout's resource id.
    return (LayoutCardWaitReportBinding)bind(component, view, R.layout.layout_card_wait_report);
  }
}
