/*
 * Declares the eleven views of an order row in the mine_item_order layout, together with a
 * bindable ModuleInfo. The views are a goods image, a shop icon, a status list and text labels for
 * shop, goods, count, price, bean amounts, status and pay. Static inflate and bind methods produce
 * the binding from that layout. The ones without a component use DataBindingUtil's default
 * component and forward to deprecated overloads that call ViewDataBinding with the layout id.
 */
package com.telneria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_mine.R;
import com.telneria.module_mine.model.ModuleInfo;

public abstract class MineItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivGoods;

  @NonNull
  public final AppCompatImageView ivShop;

  @NonNull
  public final RecyclerView recyclerViewStatus;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvXbeans;

  @NonNull
  public final TextView tvXbeansPrice;

  @Bindable
  protected ModuleInfo mItem;

  /**
   * Takes the eleven views in alphabetical field order; the subclass chooses their slots from its
   * bindings array.
   */
  protected MineItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivGoods, AppCompatImageView ivShop, RecyclerView recyclerViewStatus,
      TextView tvGoodsName, TextView tvNumber, TextView tvOrderStatus, TextView tvPay,
      TextView tvPrice, TextView tvShopName, TextView tvXbeans, TextView tvXbeansPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.ivShop = ivShop;
    this.recyclerViewStatus = recyclerViewStatus;
    this.tvGoodsName = tvGoodsName;
    this.tvNumber = tvNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvShopName = tvShopName;
    this.tvXbeans = tvXbeans;
    this.tvXbeansPrice = tvXbeansPrice;
  }

  public abstract void setItem(@Nullable ModuleInfo item);

  @Nullable
  public ModuleInfo getItem() {
    return mItem;
  }

  @NonNull
  public static MineItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters and the caller adds the view
    // later.
    return ViewDataBinding.<MineItemOrderBinding>inflateInternal(inflater, R.layout.mine_item_order, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the returned root has default layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<MineItemOrderBinding>inflateInternal(inflater, R.layout.mine_item_order, null, false, component);
  }

  public static MineItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from mine_item_order and casts the result.
    return (MineItemOrderBinding)bind(component, view, R.layout.mine_item_order);
  }
}
