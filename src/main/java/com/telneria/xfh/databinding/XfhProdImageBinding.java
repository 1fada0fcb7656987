/*
 * Gives typed entry points for the xfh_prod_image layout. Both inflate overloads call
 * ViewDataBinding.inflateInternal with this layout id and the default binding component, while
 * bind wraps a view that is already inflated. No view fields are declared, so callers work through
 * getRoot() only.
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

/** Binding of xfh_prod_image, as the data binding compiler generates it: the views with ids. */
public abstract class XfhProdImageBinding extends ViewDataBinding {
  protected XfhProdImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with root as the parent; when attachToRoot is false, root gives only layout params
   * and the view is not attached.
   */
  @NonNull
  public static XfhProdImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhProdImageBinding>inflateInternal(inflater, R.layout.xfh_prod_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so no parent layout params are applied.
   */
  @NonNull
  public static XfhProdImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from xfh_prod_image, because the layout id passed here picks the
   * binding class.
   */
  public static XfhProdImageBinding bind(@NonNull View view) {
    return (XfhProdImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_prod_image);
  }
}
