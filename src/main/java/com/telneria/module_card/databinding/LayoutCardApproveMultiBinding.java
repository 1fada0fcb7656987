/*
 * Declares the binding type for the approve-multi layout: public final fields for a CarTopView, a
 * RecyclerView, a TextView and a plain View, and a bindable CardListModel item. The static inflate
 * and bind methods create or attach instances through ViewDataBinding with this layout's resource,
 * while a subclass supplies the views and implements setItem.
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

public abstract class LayoutCardApproveMultiBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView ctvViewApprove;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final View vLine;

  /**
   * Returned by getItem; it stays null until a subclass setter assigns it.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * Each view is stored once in a final field.
   */
  protected LayoutCardApproveMultiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarTopView ctvViewApprove, RecyclerView recyclerView,
      TextView tvLookAll, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvViewApprove = ctvViewApprove;
    this.recyclerView = recyclerView;
    this.tvLookAll = tvLookAll;
    this.vLine = vLine;
  }

  public abstract void setItem(@Nullable CardListModel item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  /**
   * Falls through to the four-argument overload with the default component. With attachToRoot
   * false, the view only takes root's layout parameters.
   */
  @NonNull
  public static LayoutCardApproveMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardApproveMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardApproveMultiBinding>inflateInternal(inflater, R.layout.layout_card_approve_multi, root, attachToRoot, component);
  }

  /**
   * Inflates the same way with no parent and attachToRoot false, so the view stays detached.
   */
  @NonNull
  public static LayoutCardApproveMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardApproveMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCardApproveMultiBinding>inflateInternal(inflater, R.layout.layout_card_approve_multi, null, false, component);
  }

  /**
   * Wraps an existing view, which must be this layout's root, and casts the shared result to this
   * type.
   */
  @NonNull
  public static LayoutCardApproveMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardApproveMultiBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCardApproveMultiBinding)bind(component, view, R.layout.layout_card_approve_multi);
  }
}
