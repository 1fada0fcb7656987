/*
 * Gives typed entry points for the xfh_item_shiming_bg layout. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id and the default binding component, and bind
 * wraps a view that is already inflated. No view fields are declared, so only getRoot() is useful
 * on the result.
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

/** Binding of xfh_item_shiming_bg, as the data binding compiler generates it: the views with ids. */
public abstract class XfhItemShimingBgBinding extends ViewDataBinding {
  protected XfhItemShimingBgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with root as the parent; when attachToRoot is false, root only lends layout params
   * and the view is not attached to it.
   */
  @NonNull
  public static XfhItemShimingBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhItemShimingBgBinding>inflateInternal(inflater, R.layout.xfh_item_shiming_bg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the new root gets no parent layout params.
   */
  @NonNull
  public static XfhItemShimingBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from xfh_item_shiming_bg, because the layout id passed here selects
   * the binding class.
   */
  public static XfhItemShimingBgBinding bind(@NonNull View view) {
    return (XfhItemShimingBgBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_item_shiming_bg);
  }
}
