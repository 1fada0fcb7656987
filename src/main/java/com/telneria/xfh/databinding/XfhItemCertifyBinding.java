/*
 * Offers three entry points to a binding for the certify list item layout: inflate with a parent
 * and attach choice, inflate detached, or bind an existing view. Each one uses the default binding
 * component, and the class declares no view fields of its own.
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

/** Binding of xfh_item_certify, as the data binding compiler generates it: the views with ids. */
public abstract class XfhItemCertifyBinding extends ViewDataBinding {
  protected XfhItemCertifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhItemCertifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the parent only lends layout parameters, and the caller must add
    // the returned root.
    return ViewDataBinding.<XfhItemCertifyBinding>inflateInternal(inflater, R.layout.xfh_item_certify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhItemCertifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a root view that has no parent and no inherited layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static XfhItemCertifyBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from this layout, whose id selects the binding class
    // to build.
    return (XfhItemCertifyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_item_certify);
  }
}
