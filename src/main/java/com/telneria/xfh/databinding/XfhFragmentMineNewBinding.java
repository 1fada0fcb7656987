/*
 * Exposes no view fields for xfh_fragment_mine_new, only the root through ViewDataBinding. Static
 * factories inflate the layout resource or bind an existing view, each with the default binding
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

/** Binding of xfh_fragment_mine_new, as the data binding compiler generates it: the views with ids. */
public abstract class XfhFragmentMineNewBinding extends ViewDataBinding {
  /**
   * Only forwards the root and the local field count; the subclass passes a count of 0.
   */
  protected XfhFragmentMineNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhFragmentMineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhFragmentMineNewBinding>inflateInternal(inflater, R.layout.xfh_fragment_mine_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhFragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static XfhFragmentMineNewBinding bind(@NonNull View view) {
    return (XfhFragmentMineNewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_fragment_mine_new);
  }
}
