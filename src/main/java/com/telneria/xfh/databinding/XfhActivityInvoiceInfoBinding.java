/*
 * Declares the binding type for a layout that exposes no views by id, so it carries no fields. It
 * only offers static ways to inflate the layout or wrap an existing view with the default binding
 * component.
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

/** Binding of xfh_activity_invoice_info, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityInvoiceInfoBinding extends ViewDataBinding {
  /**
   * Just forwards to ViewDataBinding, since there are no views to store.
   */
  protected XfhActivityInvoiceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhActivityInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityInvoiceInfoBinding>inflateInternal(inflater, R.layout.xfh_activity_invoice_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static XfhActivityInvoiceInfoBinding bind(@NonNull View view) {
    return (XfhActivityInvoiceInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_invoice_info);
  }
}
