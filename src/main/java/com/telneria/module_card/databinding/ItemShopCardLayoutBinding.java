/*
 * Typed binding for the shop card item layout: it exposes a Banner, a CustomIndicator, an icon
 * ImageView and a title TextView, and declares one bindable variable, item, of type CardListModel.
 * The static inflate and bind overloads all end in ViewDataBinding calls with
 * item_shop_card_layout, and the overloads without a component use DataBindingUtil's default one.
 * A subclass supplies the views through the protected constructor and implements setItem.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.common.view.CustomIndicator;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;
import com.youth.banner.Banner;

public abstract class ItemShopCardLayoutBinding extends ViewDataBinding {
  /**
   * Final view references are set once in the constructor and stay fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final Banner bannerShop;

  @NonNull
  public final CustomIndicator indicator;

  @NonNull
  public final ImageView ivItemShopCardIcon;

  @NonNull
  public final TextView tvItemCardShopTitle;

  /**
   * Holds the last model passed to setItem; it is null until one is set.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * The views arrive in this order from the subclass, and each must already have the declared
   * type.
   */
  protected ItemShopCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner bannerShop, CustomIndicator indicator, ImageView ivItemShopCardIcon, TextView tvItemCardShopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerShop = bannerShop;
    this.indicator = indicator;
    this.ivItemShopCardIcon = ivItemShopCardIcon;
    this.tvItemCardShopTitle = tvItemCardShopTitle;
  }

  /**
   * Left to the subclass, which decides whether setting the item triggers a rebind.
   */
  public abstract void setItem(@Nullable CardListModel item);

  @Nullable
  public CardListModel getItem() {
    // Returns the stored field without any rebinding, possibly null.
    return mItem;
  }

  @NonNull
  public static ItemShopCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null, and the deprecated overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemShopCardLayoutBinding>inflateInternal(inflater, R.layout.item_shop_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view comes back without a parent, so the caller attaches it.
    return ViewDataBinding.<ItemShopCardLayoutBinding>inflateInternal(inflater, R.layout.item_shop_card_layout, null, false, component);
  }

  public static ItemShopCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind picks the binding registered for this layout id, and the cast narrows
    // it.
    return (ItemShopCardLayoutBinding)bind(component, view, R.layout.item_shop_card_layout);
  }
}
