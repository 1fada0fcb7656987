/*
 * Base view binding for the dynamic_img_item layout, exposing its single ImageView and a String
 * item with a getter and an abstract setter. The static inflate overloads and bind resolve that
 * layout id. DynamicImgItemBindingImpl supplies setItem, which only stores the string, so neither
 * this class nor its subclass loads anything into dynamicItemImg.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.R;

public abstract class DynamicImgItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dynamicItemImg;

  /**
   * A plain String that may be null; getItem reads it back.
   */
  @Bindable
  protected String mItem;

  protected DynamicImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dynamicItemImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicItemImg = dynamicItemImg;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static DynamicImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload that takes an explicit component is marked
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicImgItemBinding>inflateInternal(inflater, R.layout.dynamic_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicImgItemBinding>inflateInternal(inflater, R.layout.dynamic_img_item, null, false, component);
  }

  public static DynamicImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicImgItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from dynamic_img_item instead of inflating a new one.
    return (DynamicImgItemBinding)bind(component, view, R.layout.dynamic_img_item);
  }
}
