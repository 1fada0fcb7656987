/*
 * Holds the views of the item_search_shopping layout: an image, a title, a price, a symbol and a
 * mail label, together with a bindable SearchDataModel item. The static inflate overloads build
 * the layout and bind it, and the bind overloads wrap an existing root. Overloads without a
 * component argument pass DataBindingUtil's default component, and subclasses implement setItem.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_home.R;
import com.telneria.module_home.model.SearchDataModel;

public abstract class ItemSearchShoppingBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imvImage;

  @NonNull
  public final AppCompatTextView tvMail;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSymbol;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Set only by the subclass's setItem, and null until that first call.
   */
  @Bindable
  protected SearchDataModel mItem;

  /**
   * Each view must already be resolved from the inflated root. The order of the arguments is how
   * the subclass matches its binding slots to fields.
   */
  protected ItemSearchShoppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imvImage, AppCompatTextView tvMail, AppCompatTextView tvPrice,
      AppCompatTextView tvSymbol, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvImage = imvImage;
    this.tvMail = tvMail;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable SearchDataModel item);

  @Nullable
  public SearchDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaches the root to parent only when attachToParent is true. Otherwise parent only supplies
    // layout parameters.
    return ViewDataBinding.<ItemSearchShoppingBinding>inflateInternal(inflater, R.layout.item_search_shopping, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSearchShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemSearchShoppingBinding>inflateInternal(inflater, R.layout.item_search_shopping, null, false, component);
  }

  public static ItemSearchShoppingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchShoppingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of this layout.
    return (ItemSearchShoppingBinding)bind(component, view, R.layout.item_search_shopping);
  }
}
