/*
 * Gives xfh_change_account_dialog_layout a binding type with no view fields, so callers reach its
 * views only through the root. Static methods inflate the layout or bind an existing view.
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

/** Binding of xfh_change_account_dialog_layout, as the data binding compiler generates it: the views with ids. */
public abstract class XfhChangeAccountDialogLayoutBinding extends ViewDataBinding {
  /**
   * Takes only the root, because the layout has no views with ids to store.
   */
  protected XfhChangeAccountDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhChangeAccountDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhChangeAccountDialogLayoutBinding>inflateInternal(inflater, R.layout.xfh_change_account_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhChangeAccountDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, and returns the binding of the detached root.
    return inflate(inflater, null, false);
  }

  public static XfhChangeAccountDialogLayoutBinding bind(@NonNull View view) {
    // view should be the root of this layout's tree for the cast to match.
    return (XfhChangeAccountDialogLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_change_account_dialog_layout);
  }
}
