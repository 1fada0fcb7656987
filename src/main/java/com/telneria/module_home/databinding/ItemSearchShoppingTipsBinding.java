/*
 * Holds typed references to the item_search_shopping_tips layout's root LinearLayout and its
 * tvRecommend text view, along with the SearchDataModel shown there. Static factories either
 * inflate that layout or attach to a view already inflated from it. All inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.item_search_shopping_tips, and both bind paths use
 * the same id. Calls without a component fall back to DataBindingUtil.getDefaultComponent(). The
 * subclass implements setItem, and getItem returns mItem.
 */
package com.telneria.module_home.databinding;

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

import com.telneria.module_home.R;
import com.telneria.module_home.model.SearchDataModel;

public abstract class ItemSearchShoppingTipsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tvRecommend;

  @Bindable
  protected SearchDataModel mItem;

  protected ItemSearchShoppingTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyLayout, TextView tvRecommend) {
    // ItemSearchShoppingTipsBindingImpl passes 0 local fields, so no observable-field listeners
    // are set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.tvRecommend = tvRecommend;
  }

  /**
   * Abstract because the subclass must store the item and mark tvRecommend for redrawing.
   */
  public abstract void setItem(@Nullable SearchDataModel item);

  @Nullable
  public SearchDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchShoppingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchShoppingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater semantics apply: when attachToRoot is false, root only shapes the
    // layout params.
    return ViewDataBinding.<ItemSearchShoppingTipsBinding>inflateInternal(inflater, R.layout.item_search_shopping_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchShoppingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchShoppingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view stays detached and has no parent layout params.
    return ViewDataBinding.<ItemSearchShoppingTipsBinding>inflateInternal(inflater, R.layout.item_search_shopping_tips, null, false, component);
  }

  public static ItemSearchShoppingTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchShoppingTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag and this layout id decide which binding the library returns, so the view must
    // come from item_search_shopping_tips for the cast to hold.
    return (ItemSearchShoppingTipsBinding)bind(component, view, R.layout.item_search_shopping_tips);
  }
}
