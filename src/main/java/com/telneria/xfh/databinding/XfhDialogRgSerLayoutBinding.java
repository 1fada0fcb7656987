/*
 * Creates or finds the binding for the xfh_dialog_rg_ser_layout layout; every route hands this
 * layout's id and the default binding component to the ViewDataBinding helpers and returns the
 * result typed as this class.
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

/** Binding of xfh_dialog_rg_ser_layout, as the data binding compiler generates it: the views with ids. */
public abstract class XfhDialogRgSerLayoutBinding extends ViewDataBinding {
  protected XfhDialogRgSerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhDialogRgSerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only provides layout parameters; with true
    // the view is added to it.
    return ViewDataBinding.<XfhDialogRgSerLayoutBinding>inflateInternal(inflater, R.layout.xfh_dialog_rg_ser_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhDialogRgSerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the inflated view has no parent.
    return inflate(inflater, null, false);
  }

  public static XfhDialogRgSerLayoutBinding bind(@NonNull View view) {
    return (XfhDialogRgSerLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_dialog_rg_ser_layout);
  }
}
