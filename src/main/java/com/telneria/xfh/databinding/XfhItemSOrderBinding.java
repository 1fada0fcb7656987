/*
 * Gives typed entry points for the xfh_item_s_order layout. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id and the default binding component, and bind
 * wraps a view that is already inflated. The layout has no view fields, so callers use only
 * getRoot().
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

/** Binding of xfh_item_s_order, as the data binding compiler generates it: the views with ids. */
public abstract class XfhItemSOrderBinding extends ViewDataBinding {
  protected XfhItemSOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with root as the parent; when attachToRoot is false, root only supplies layout params
   * and the view is not added to it.
   */
  @NonNull
  public static XfhItemSOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhItemSOrderBinding>inflateInternal(inflater, R.layout.xfh_item_s_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so no parent layout params are applied to the new root view.
   */
  @NonNull
  public static XfhItemSOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from xfh_item_s_order, because the layout id passed here selects the
   * binding class.
   */
  public static XfhItemSOrderBinding bind(@NonNull View view) {
    return (XfhItemSOrderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_item_s_order);
  }
}
