/*
 * Holds the root LinearLayout of the item_search_shopping_no_data layout and a SearchDataModel
 * slot. It also provides static factories that inflate that layout or attach to a view already
 * inflated from it. All inflate paths end in ViewDataBinding.inflateInternal with
 * R.layout.item_search_shopping_no_data, and both bind paths use the same id. Overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent(). Subclasses decide what
 * setItem does with the model.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_home.R;
import com.telneria.module_home.model.SearchDataModel;

public abstract class ItemSearchShoppingNoDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @Bindable
  protected SearchDataModel mItem;

  protected ItemSearchShoppingNoDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyLayout) {
    // ItemSearchShoppingNoDataBindingImpl passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
  }

  /**
   * Abstract because the subclass decides whether storing an item needs a redraw. In
   * ItemSearchShoppingNoDataBindingImpl it does not.
   */
  public abstract void setItem(@Nullable SearchDataModel item);

  @Nullable
  public SearchDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchShoppingNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchShoppingNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the returned view is not added
    // to it.
    return ViewDataBinding.<ItemSearchShoppingNoDataBinding>inflateInternal(inflater, R.layout.item_search_shopping_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchShoppingNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchShoppingNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<ItemSearchShoppingNoDataBinding>inflateInternal(inflater, R.layout.item_search_shopping_no_data, null, false, component);
  }

  public static ItemSearchShoppingNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchShoppingNoDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view's binding is resolved from its tag and this layout id, so the cast relies on the
    // view having been inflated from item_search_shopping_no_data.
    return (ItemSearchShoppingNoDataBinding)bind(component, view, R.layout.item_search_shopping_no_data);
  }
}
