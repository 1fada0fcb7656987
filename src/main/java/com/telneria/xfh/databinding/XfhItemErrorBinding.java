/*
 * Supplies three ways to get a binding for the error item layout: inflate with a parent and an
 * attach choice, inflate detached, or bind an existing view. Each uses the default binding
 * component, and the class has no view fields of its own.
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

/** Binding of xfh_item_error, as the data binding compiler generates it: the views with ids. */
public abstract class XfhItemErrorBinding extends ViewDataBinding {
  protected XfhItemErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters, so the caller must attach
    // the returned root.
    return ViewDataBinding.<XfhItemErrorBinding>inflateInternal(inflater, R.layout.xfh_item_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root view.
    return inflate(inflater, null, false);
  }

  public static XfhItemErrorBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from this layout, because its layout id
    // picks the binding class.
    return (XfhItemErrorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_item_error);
  }
}
