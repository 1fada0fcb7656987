/*
 * Gives typed access to the xfh_activity_shop_car_list layout: a RecyclerView and three TextViews,
 * held as final fields. The protected constructor receives these views from a subclass that found
 * them in the inflated tree. The inflate overloads create the tree and bind wraps one that exists,
 * each with the default binding component.
 */
package com.telneria.xfh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.R;

/** Binding of xfh_activity_shop_car_list, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityShopCarListBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, as are the other view fields.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvBuy;

  @NonNull
  public final android.widget.TextView tvSelectAll;

  /**
   * Arguments arrive in the order recyclerView, tvAmount, tvBuy, tvSelectAll, matching indices 1
   * to 4 of the subclass's binding array.
   */
  protected XfhActivityShopCarListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvAmount, android.widget.TextView tvBuy, android.widget.TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvBuy = tvBuy;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static XfhActivityShopCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityShopCarListBinding>inflateInternal(inflater, R.layout.xfh_activity_shop_car_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityShopCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XfhActivityShopCarListBinding bind(@NonNull View view) {
    return (XfhActivityShopCarListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_shop_car_list);
  }
}
