/*
 * Produces the binding for the xfh_dialog_writeoff_apply layout, by inflation or by binding an
 * already inflated root, in both cases through the ViewDataBinding helpers with this layout's id
 * and the default binding component.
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

/** Binding of xfh_dialog_writeoff_apply, as the data binding compiler generates it: the views with ids. */
public abstract class XfhDialogWriteoffApplyBinding extends ViewDataBinding {
  protected XfhDialogWriteoffApplyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhDialogWriteoffApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false a non-null root supplies only layout parameters; when true the
    // view is added to it.
    return ViewDataBinding.<XfhDialogWriteoffApplyBinding>inflateInternal(inflater, R.layout.xfh_dialog_writeoff_apply, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhDialogWriteoffApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, with no parent.
    return inflate(inflater, null, false);
  }

  public static XfhDialogWriteoffApplyBinding bind(@NonNull View view) {
    // The result is cast to this type.
    return (XfhDialogWriteoffApplyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_dialog_writeoff_apply);
  }
}
