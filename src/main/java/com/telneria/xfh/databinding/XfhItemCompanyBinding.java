/*
 * Provides three ways to get a binding for the company list item layout: inflate into a parent,
 * inflate with no parent, or bind an existing view. All three use the default binding component,
 * and the binding holds no view fields beyond the root.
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

/** Binding of xfh_item_company, as the data binding compiler generates it: the views with ids. */
public abstract class XfhItemCompanyBinding extends ViewDataBinding {
  protected XfhItemCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhItemCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters, and the caller must attach
    // the returned root itself.
    return ViewDataBinding.<XfhItemCompanyBinding>inflateInternal(inflater, R.layout.xfh_item_company, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a root that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static XfhItemCompanyBinding bind(@NonNull View view) {
    // The view must come from this layout, because its layout id decides which binding class is
    // built and cast here.
    return (XfhItemCompanyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_item_company);
  }
}
