/*
 * Exposes the three child views of the item_search_relat_shopping layout, an image and two texts
 * for title and price, as public final fields. It also holds the SearchDataModel item the layout
 * is bound to. The subclass constructor fills the fields once; setItem is left to the subclass,
 * and getItem reads the stored value. All the static inflate and bind overloads end in
 * inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_home.R;

public abstract class ItemSearchRelatShoppingBinding extends ViewDataBinding {
  @NonNull
  public final com.telneria.common.view.RoundedImageView imvImage;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvPrice;

  /**
   * Null until an item is set.
   */
  @Bindable
  protected com.telneria.module_home.model.SearchDataModel mItem;

  /**
   * The views arrive already found; _localFieldCount is the number of observable fields the
   * binding watches, which the subclass passes as zero.
   */
  protected ItemSearchRelatShoppingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.common.view.RoundedImageView imvImage, android.widget.TextView tvTitle, android.widget.TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvImage = imvImage;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
  }

  public abstract void setItem(@Nullable com.telneria.module_home.model.SearchDataModel item);

  @Nullable
  public com.telneria.module_home.model.SearchDataModel getItem() {
    // Returns the last value given to setItem, or null if none was.
    return mItem;
  }

  @NonNull
  public static ItemSearchRelatShoppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so it behaves as the deprecated overload called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRelatShoppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchRelatShoppingBinding>inflateInternal(inflater, R.layout.item_search_relat_shopping, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchRelatShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRelatShoppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view.
    return ViewDataBinding.<ItemSearchRelatShoppingBinding>inflateInternal(inflater, R.layout.item_search_relat_shopping, null, false, component);
  }

  public static ItemSearchRelatShoppingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchRelatShoppingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_search_relat_shopping.
    return (ItemSearchRelatShoppingBinding)bind(component, view, R.layout.item_search_relat_shopping);
  }
}
