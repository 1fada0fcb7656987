/*
 * Holds the ImageView ivBack, the LinearLayout llTopbar and the TextViews tvEx and tvTitle of
 * xfh_common_header as final public fields, with static methods that inflate the layout or bind an
 * existing view through the default DataBindingComponent.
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

/** Binding of xfh_common_header, as the data binding compiler generates it: the views with ids. */
public abstract class XfhCommonHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llTopbar;

  @NonNull
  public final android.widget.TextView tvEx;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The concrete binding passes views in exactly this order. tvEx and tvTitle share a type, so
   * swapping them would compile and store each view in the other's field.
   */
  protected XfhCommonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.LinearLayout llTopbar, android.widget.TextView tvEx, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llTopbar = llTopbar;
    this.tvEx = tvEx;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static XfhCommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<XfhCommonHeaderBinding>inflateInternal(inflater, R.layout.xfh_common_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XfhCommonHeaderBinding bind(@NonNull View view) {
    // view should come from xfh_common_header for the cast to match.
    return (XfhCommonHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_common_header);
  }
}
