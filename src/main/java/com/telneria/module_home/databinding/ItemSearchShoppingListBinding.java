/*
 * Holds typed references to the views of the item_search_shopping_list layout and to the
 * SearchDataModel shown in them, and provides static factories that either inflate that layout or
 * attach to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_search_shopping_list, and every bind overload
 * ends in the library's bind with the same id. The data binding library uses that layout id to
 * choose the concrete subclass it returns. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setItem to store the model and
 * schedule a redraw, and getItem only reads back mItem.
 */
package com.telneria.module_home.databinding;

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

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_home.R;
import com.telneria.module_home.model.SearchDataModel;

public abstract class ItemSearchShoppingListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imvImage;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SearchDataModel mItem;

  protected ItemSearchShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imvImage, RelativeLayout rlItem, TextView tvMail, TextView tvPrice,
      TextView tvSource, TextView tvSymbol, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    // ItemSearchShoppingListBindingImpl passes 0, so no field listeners are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvImage = imvImage;
    this.rlItem = rlItem;
    this.tvMail = tvMail;
    this.tvPrice = tvPrice;
    this.tvSource = tvSource;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract because only the subclass knows which views depend on the item and how to mark them
   * for redrawing.
   */
  public abstract void setItem(@Nullable SearchDataModel item);

  @Nullable
  public SearchDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the standard LayoutInflater contract: with attachToRoot false, root only supplies
    // layout params and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through untyped, and inflateInternal hands it on to the
    // binding it creates.
    return ViewDataBinding.<ItemSearchShoppingListBinding>inflateInternal(inflater, R.layout.item_search_shopping_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root view gets no parent layout params and stays
    // detached.
    return ViewDataBinding.<ItemSearchShoppingListBinding>inflateInternal(inflater, R.layout.item_search_shopping_list, null, false, component);
  }

  public static ItemSearchShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchShoppingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding from the view's tag together with this layout id. The cast
    // therefore assumes the view was inflated from item_search_shopping_list.
    return (ItemSearchShoppingListBinding)bind(component, view, R.layout.item_search_shopping_list);
  }
}
