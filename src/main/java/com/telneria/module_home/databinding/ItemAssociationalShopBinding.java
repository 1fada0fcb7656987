/*
 * Gives typed access to the icon, price, shop and title views of the item_associational_shop
 * layout and holds the bound AssociationalWrap. The static inflate methods build the tree from
 * R.layout.item_associational_shop, and the bind methods attach to a view that already exists. The
 * overloads without a component use DataBindingUtil's default and forward to the deprecated
 * overloads. The subclass implements setItem, and getItem returns the mItem it stores.
 */
package com.telneria.module_home.databinding;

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
import com.telneria.module_home.R;
import com.telneria.module_home.model.AssociationalWrap;

public abstract class ItemAssociationalShopBinding extends ViewDataBinding {
  /**
   * The icon view is assigned once by the constructor; it is final, so it is never swapped for
   * another view.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTitle;

  /**
   * The bindable item variable; it is null until setItem runs, so callers of getItem must handle
   * null.
   */
  @Bindable
  protected AssociationalWrap mItem;

  protected ItemAssociationalShopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvPrice, TextView tvShop, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvPrice = tvPrice;
    this.tvShop = tvShop;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable AssociationalWrap item);

  @Nullable
  public AssociationalWrap getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAssociationalShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; root supplies layout parameters and is also the parent
    // if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed shop layout id and casts the result to this binding type.
    return ViewDataBinding.<ItemAssociationalShopBinding>inflateInternal(inflater, R.layout.item_associational_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssociationalShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the new root view detached.
    return ViewDataBinding.<ItemAssociationalShopBinding>inflateInternal(inflater, R.layout.item_associational_shop, null, false, component);
  }

  public static ItemAssociationalShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssociationalShopBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding chooses the binding by this layout id, so the cast assumes the view is an
    // item_associational_shop root.
    return (ItemAssociationalShopBinding)bind(component, view, R.layout.item_associational_shop);
  }
}
