/*
 * Declares the handle for a layout whose single mapped view is a BridgeWebView. The protected
 * constructor stores it in a public final field, and static methods inflate the layout or wrap an
 * existing view.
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

/** Binding of xfh_activity_h5_main, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityH5MainBinding extends ViewDataBinding {
  @NonNull
  public final com.github.lzyzsd.jsbridge.BridgeWebView webview;

  protected XfhActivityH5MainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.lzyzsd.jsbridge.BridgeWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static XfhActivityH5MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to inflateInternal with this layout's id and the default component.
    return ViewDataBinding.<XfhActivityH5MainBinding>inflateInternal(inflater, R.layout.xfh_activity_h5_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityH5MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  public static XfhActivityH5MainBinding bind(@NonNull View view) {
    return (XfhActivityH5MainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_h5_main);
  }
}
