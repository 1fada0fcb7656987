/*
 * Gives typed access to the xfh_activity_setting layout, which exposes no child views as fields.
 * The inflate overloads build a new tree, the shorter one with no parent, and bind wraps a tree
 * that already exists; all use the default binding component.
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

/** Binding of xfh_activity_setting, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivitySettingBinding extends ViewDataBinding {
  protected XfhActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivitySettingBinding>inflateInternal(inflater, R.layout.xfh_activity_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Looks up the binding for view by this layout id and casts it to this type.
   */
  public static XfhActivitySettingBinding bind(@NonNull View view) {
    return (XfhActivitySettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_setting);
  }
}
