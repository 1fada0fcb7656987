/*
 * Gives typed access to the xfh_activity_sign layout: an ImageView and a SignView, kept as final
 * fields. A subclass supplies both views through the protected constructor, and the static inflate
 * and bind methods create or wrap the tree using the default binding component.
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

/** Binding of xfh_activity_sign, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivitySignBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClear;

  /**
   * Typed as the app's SignView, so the view with id sign_view must be that class.
   */
  @NonNull
  public final com.telneria.xfh.view.SignView signView;

  /**
   * The view arguments come as ivClear then signView, the same order as slots 1 and 2 in the
   * subclass.
   */
  protected XfhActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClear, com.telneria.xfh.view.SignView signView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.signView = signView;
  }

  @NonNull
  public static XfhActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivitySignBinding>inflateInternal(inflater, R.layout.xfh_activity_sign, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XfhActivitySignBinding bind(@NonNull View view) {
    return (XfhActivitySignBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_sign);
  }
}
