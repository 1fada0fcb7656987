/*
 * Gives typed access to the xfh_activity_scan_invoice2 layout, which has no child views as fields.
 * Callers either inflate a new tree, with or without a parent, or bind a view already inflated
 * from this layout, each with the default binding component.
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

/** Binding of xfh_activity_scan_invoice2, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityScanInvoice2Binding extends ViewDataBinding {
  protected XfhActivityScanInvoice2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhActivityScanInvoice2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, and the binding is returned typed
    // as this class.
    return ViewDataBinding.<XfhActivityScanInvoice2Binding>inflateInternal(inflater, R.layout.xfh_activity_scan_invoice2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityScanInvoice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the layout id so the right binding class is chosen, then casts the result to this type.
   */
  public static XfhActivityScanInvoice2Binding bind(@NonNull View view) {
    return (XfhActivityScanInvoice2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_scan_invoice2);
  }
}
