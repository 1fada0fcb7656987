/*
 * Binds the xfh_activity_file_scan_result layout and declares no view fields of its own, only the
 * root held by the base class. The inflate methods build a new tree and bind wraps an existing
 * one.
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

/** Binding of xfh_activity_file_scan_result, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityFileScanResultBinding extends ViewDataBinding {
  /**
   * Passes the component, root and local field count straight to the base; there are no views to
   * store.
   */
  protected XfhActivityFileScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhActivityFileScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated views to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<XfhActivityFileScanResultBinding>inflateInternal(inflater, R.layout.xfh_activity_file_scan_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityFileScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XfhActivityFileScanResultBinding bind(@NonNull View view) {
    return (XfhActivityFileScanResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_file_scan_result);
  }
}
