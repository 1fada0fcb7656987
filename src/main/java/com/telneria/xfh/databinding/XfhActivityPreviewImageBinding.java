/*
 * Creates bindings for xfh_activity_preview_image, which has no views with ids, so the binding
 * gives access only to its root. inflate goes through the data binding library with the default
 * component; the one-argument form passes no parent and does not attach. bind wraps a view tree
 * that was already inflated.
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

/** Binding of xfh_activity_preview_image, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityPreviewImageBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no views with ids.
   */
  protected XfhActivityPreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityPreviewImageBinding>inflateInternal(inflater, R.layout.xfh_activity_preview_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XfhActivityPreviewImageBinding bind(@NonNull View view) {
    return (XfhActivityPreviewImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_preview_image);
  }
}
