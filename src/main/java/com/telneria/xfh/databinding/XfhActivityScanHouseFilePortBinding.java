/*
 * Gives typed access to the xfh_activity_scan_house_file_port layout, which exposes no child views
 * as fields. Both inflate overloads create a new view tree with the default binding component,
 * while bind wraps a view tree already inflated from this layout.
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

/** Binding of xfh_activity_scan_house_file_port, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityScanHouseFilePortBinding extends ViewDataBinding {
  /**
   * Called only from subclasses; the field count tells ViewDataBinding how many observed fields to
   * track.
   */
  protected XfhActivityScanHouseFilePortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhActivityScanHouseFilePortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityScanHouseFilePortBinding>inflateInternal(inflater, R.layout.xfh_activity_scan_house_file_port, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityScanHouseFilePortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false leave the new tree detached, for the caller to add.
    return inflate(inflater, null, false);
  }

  public static XfhActivityScanHouseFilePortBinding bind(@NonNull View view) {
    return (XfhActivityScanHouseFilePortBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_scan_house_file_port);
  }
}
