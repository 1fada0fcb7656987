/*
 * Builds or finds the binding for the xfh_custom_dialog_layout layout: both inflate routes and
 * bind pass this layout's id and the default binding component to the ViewDataBinding helpers,
 * then return the result as this type.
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

/** Binding of xfh_custom_dialog_layout, as the data binding compiler generates it: the views with ids. */
public abstract class XfhCustomDialogLayoutBinding extends ViewDataBinding {
  protected XfhCustomDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; when false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<XfhCustomDialogLayoutBinding>inflateInternal(inflater, R.layout.xfh_custom_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the view stays detached.
    return inflate(inflater, null, false);
  }

  public static XfhCustomDialogLayoutBinding bind(@NonNull View view) {
    return (XfhCustomDialogLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_custom_dialog_layout);
  }
}
