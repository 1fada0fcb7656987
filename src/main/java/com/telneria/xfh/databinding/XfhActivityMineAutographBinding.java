/*
 * Declares handles for the autograph layout: an image view and a SignView, stored in public final
 * fields by the protected constructor. The static methods inflate the layout or wrap an existing
 * view with the default binding component.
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

/** Binding of xfh_activity_mine_autograph, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityMineAutographBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClick;

  @NonNull
  public final com.telneria.xfh.view.SignView signView;

  /**
   * Parameters follow the order ivClick, then signView.
   */
  protected XfhActivityMineAutographBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClick, com.telneria.xfh.view.SignView signView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClick = ivClick;
    this.signView = signView;
  }

  @NonNull
  public static XfhActivityMineAutographBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates by this layout's resource id.
    return ViewDataBinding.<XfhActivityMineAutographBinding>inflateInternal(inflater, R.layout.xfh_activity_mine_autograph, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityMineAutographBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is detached.
    return inflate(inflater, null, false);
  }

  public static XfhActivityMineAutographBinding bind(@NonNull View view) {
    return (XfhActivityMineAutographBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_mine_autograph);
  }
}
