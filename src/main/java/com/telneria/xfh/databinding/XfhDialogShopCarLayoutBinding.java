/*
 * Turns the xfh_dialog_shop_car_layout layout into a binding of this type, either by inflating it
 * or by binding an existing root view, going through the ViewDataBinding helpers with this
 * layout's id and the default binding component on both routes.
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

/** Binding of xfh_dialog_shop_car_layout, as the data binding compiler generates it: the views with ids. */
public abstract class XfhDialogShopCarLayoutBinding extends ViewDataBinding {
  protected XfhDialogShopCarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhDialogShopCarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when it is not and attachToRoot is false, it only lends layout parameters.
    return ViewDataBinding.<XfhDialogShopCarLayoutBinding>inflateInternal(inflater, R.layout.xfh_dialog_shop_car_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhDialogShopCarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XfhDialogShopCarLayoutBinding bind(@NonNull View view) {
    // The helper's result is cast to this type.
    return (XfhDialogShopCarLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_dialog_shop_car_layout);
  }
}
