/*
 * Gives typed access to the xfh_activity_banner layout; no view has an id, so the class has no
 * view fields and only inflates or binds.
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

/** Binding of xfh_activity_banner, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityBannerBinding extends ViewDataBinding {
  /**
   * The subclass supplies 0 for _localFieldCount since nothing is observed.
   */
  protected XfhActivityBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhActivityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default binding component and returns its binding.
    return ViewDataBinding.<XfhActivityBannerBinding>inflateInternal(inflater, R.layout.xfh_activity_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached.
    return inflate(inflater, null, false);
  }

  public static XfhActivityBannerBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating again.
    return (XfhActivityBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_banner);
  }
}
