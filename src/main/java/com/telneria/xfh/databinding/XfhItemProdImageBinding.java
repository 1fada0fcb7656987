/*
 * Offers three ways to get a binding for the product image item layout: inflate with a parent and
 * an attach choice, inflate detached, or bind an existing view. All use the default binding
 * component, and no view fields are declared, so the root is the only view reachable.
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

/** Binding of xfh_item_prod_image, as the data binding compiler generates it: the views with ids. */
public abstract class XfhItemProdImageBinding extends ViewDataBinding {
  protected XfhItemProdImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhItemProdImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root itself.
    return ViewDataBinding.<XfhItemProdImageBinding>inflateInternal(inflater, R.layout.xfh_item_prod_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhItemProdImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root view.
    return inflate(inflater, null, false);
  }

  public static XfhItemProdImageBinding bind(@NonNull View view) {
    // The view's layout id decides which binding class is built, so the cast holds only for views
    // from this layout.
    return (XfhItemProdImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_item_prod_image);
  }
}
