/*
 * Holds typed handles for the layout_card_goods views (a RecyclerView, a RelativeLayout and a
 * title TextView) and a bindable CardListModel. It also gives static inflate and bind entry
 * points. Overloads without a component use DataBindingUtil's default component and delegate to
 * deprecated twins, which call ViewDataBinding with R.layout.layout_card_goods.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class LayoutCardGoodsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CardListModel mItem;

  /**
   * Parameter order must match LayoutCardGoodsBindingImpl, which passes slot 2, slot 0 and slot 1
   * in that order.
   */
  protected LayoutCardGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RelativeLayout relativeLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    // relativeLayout is the root view, taken from slot 0.
    this.relativeLayout = relativeLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract here; the implementation only stores the value.
   */
  public abstract void setItem(@Nullable CardListModel Item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutCardGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardGoodsBinding>inflateInternal(inflater, R.layout.layout_card_goods, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view is created detached, and a parent's layout params are
    // not applied.
    return ViewDataBinding.<LayoutCardGoodsBinding>inflateInternal(inflater, R.layout.layout_card_goods, null, false, component);
  }

  public static LayoutCardGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCardGoodsBinding)bind(component, view, R.layout.layout_card_goods);
  }
}
