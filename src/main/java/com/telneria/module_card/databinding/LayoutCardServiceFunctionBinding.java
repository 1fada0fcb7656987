/*
 * Declares the view handles and item slot for the service function card layout: a CarTopView
 * header, a RecyclerView, and a CardListModel that subclasses bind. The static inflate and bind
 * methods all end in inflateInternal or bind with R.layout.layout_card_service_function. When the
 * caller gives no DataBindingComponent, they pass the default one. The concrete subclass maps the
 * views and supplies them to the constructor.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class LayoutCardServiceFunctionBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView ctvView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected CardListModel mItem;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to size its tracking of
   * observable fields. The two views are kept as final public handles.
   */
  protected LayoutCardServiceFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarTopView ctvView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvView = ctvView;
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(@Nullable CardListModel item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutCardServiceFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the returned root is not added to root, which then serves only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardServiceFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardServiceFunctionBinding>inflateInternal(inflater, R.layout.layout_card_service_function, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardServiceFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardServiceFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCardServiceFunctionBinding>inflateInternal(inflater, R.layout.layout_card_service_function, null, false, component);
  }

  /**
   * The view must come from this same layout, because the returned binding is cast to this class.
   */
  public static LayoutCardServiceFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardServiceFunctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCardServiceFunctionBinding)bind(component, view, R.layout.layout_card_service_function);
  }
}
