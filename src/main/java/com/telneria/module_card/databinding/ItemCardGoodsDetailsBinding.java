/*
 * Abstract binding for item_card_goods_details. It exposes a RoundedImageView, two LinearLayouts
 * and twelve TextViews, and holds a bindable ModuleInfo whose setter the concrete subclass
 * supplies. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, optionally attaching it to a parent. The bind overloads wrap a
 * view already inflated from it. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.ModuleInfo;

public abstract class ItemCardGoodsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivGoods;

  /**
   * The two LinearLayouts are exposed only as fields; nothing in this class sets their visibility
   * or content.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llXbeans;

  @NonNull
  public final TextView tvCarriage;

  @NonNull
  public final TextView tvDistanceText;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTabXbeans;

  @NonNull
  public final TextView tvXbeans;

  @NonNull
  public final TextView tvXbeansDelete;

  @NonNull
  public final TextView tvXbeansP;

  @NonNull
  public final TextView tvXbeansPrice;

  @NonNull
  public final TextView tvXbeansText;

  /**
   * Null until setItem runs; getItem returns this field unchanged.
   */
  @Bindable
  protected ModuleInfo mItem;

  /**
   * The fifteen view parameters are assigned in the order given. Twelve of them share the type
   * TextView, so a subclass passing them in the wrong order would still compile but point fields
   * at the wrong views.
   */
  protected ItemCardGoodsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivGoods, LinearLayout llPrice, LinearLayout llXbeans, TextView tvCarriage,
      TextView tvDistanceText, TextView tvGoodsName, TextView tvPrice, TextView tvPriceText,
      TextView tvShop, TextView tvTabXbeans, TextView tvXbeans, TextView tvXbeansDelete,
      TextView tvXbeansP, TextView tvXbeansPrice, TextView tvXbeansText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.llPrice = llPrice;
    this.llXbeans = llXbeans;
    this.tvCarriage = tvCarriage;
    this.tvDistanceText = tvDistanceText;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
    this.tvShop = tvShop;
    this.tvTabXbeans = tvTabXbeans;
    this.tvXbeans = tvXbeans;
    this.tvXbeansDelete = tvXbeansDelete;
    this.tvXbeansP = tvXbeansP;
    this.tvXbeansPrice = tvXbeansPrice;
    this.tvXbeansText = tvXbeansText;
  }

  /**
   * Whether a new item refreshes the views depends on the subclass's implementation.
   */
  public abstract void setItem(@Nullable ModuleInfo item);

  @Nullable
  public ModuleInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCardGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with true the inflated views are added under root
    // immediately.
    return ViewDataBinding.<ItemCardGoodsDetailsBinding>inflateInternal(inflater, R.layout.item_card_goods_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the returned root must be added to a hierarchy by
    // the caller.
    return ViewDataBinding.<ItemCardGoodsDetailsBinding>inflateInternal(inflater, R.layout.item_card_goods_details, null, false, component);
  }

  public static ItemCardGoodsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardGoodsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_card_goods_details, the layout id
    // passed to the base bind.
    return (ItemCardGoodsDetailsBinding)bind(component, view, R.layout.item_card_goods_details);
  }
}
