/*
 * Declares the view fields and a CardListModel slot for the government service card layout, along
 * with static factories that inflate that layout or attach to an already inflated one. The inflate
 * and bind overloads without a component forward to variants that take DataBindingUtil's default
 * component. Those variants call ViewDataBinding's inflateInternal or bind with
 * R.layout.item_card_government_service_layout. A concrete subclass passes the located views to
 * the constructor and implements setItem; getItem returns whatever mItem last held.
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

public abstract class ItemCardGovernmentServiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView ctvViewGovernmentService;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvItemServiceData;

  @NonNull
  public final TextView tvItemServiceMainBody;

  @NonNull
  public final TextView tvItemServiceName;

  @NonNull
  public final TextView tvItemServiceStatue;

  @NonNull
  public final TextView tvItemServiceTime;

  @NonNull
  public final TextView tvItemServiceTitle;

  @NonNull
  public final TextView tvServiceBtn;

  @NonNull
  public final TextView tvServiceProvider;

  @Bindable
  protected CardListModel mItem;

  /**
   * The views arrive already cast from the inflated layout. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ItemCardGovernmentServiceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarTopView ctvViewGovernmentService, View lineView,
      TextView tvItemServiceData, TextView tvItemServiceMainBody, TextView tvItemServiceName,
      TextView tvItemServiceStatue, TextView tvItemServiceTime, TextView tvItemServiceTitle,
      TextView tvServiceBtn, TextView tvServiceProvider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvViewGovernmentService = ctvViewGovernmentService;
    this.lineView = lineView;
    this.tvItemServiceData = tvItemServiceData;
    this.tvItemServiceMainBody = tvItemServiceMainBody;
    this.tvItemServiceName = tvItemServiceName;
    this.tvItemServiceStatue = tvItemServiceStatue;
    this.tvItemServiceTime = tvItemServiceTime;
    this.tvItemServiceTitle = tvItemServiceTitle;
    this.tvServiceBtn = tvServiceBtn;
    this.tvServiceProvider = tvServiceProvider;
  }

  public abstract void setItem(@Nullable CardListModel Item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCardGovernmentServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardGovernmentServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. With attachToRoot true the view is added to root;
    // with false, root only supplies layout parameters.
    return ViewDataBinding.<ItemCardGovernmentServiceLayoutBinding>inflateInternal(inflater, R.layout.item_card_government_service_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardGovernmentServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardGovernmentServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemCardGovernmentServiceLayoutBinding>inflateInternal(inflater, R.layout.item_card_government_service_layout, null, false, component);
  }

  public static ItemCardGovernmentServiceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardGovernmentServiceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast assumes the view came from this
    // layout.
    return (ItemCardGovernmentServiceLayoutBinding)bind(component, view, R.layout.item_card_government_service_layout);
  }
}
