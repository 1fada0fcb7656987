/*
 * Gives typed entry points for the xfh__layout_video layout. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id and the default binding component, and bind
 * attaches to an already inflated view. No view fields are declared, so only getRoot() is
 * available on the result.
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

/** Binding of xfh__layout_video, as the data binding compiler generates it: the views with ids. */
public abstract class XfhLayoutVideoBinding extends ViewDataBinding {
  protected XfhLayoutVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with root as the parent; when attachToRoot is false, root supplies layout params only
   * and the view is not added.
   */
  @NonNull
  public static XfhLayoutVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhLayoutVideoBinding>inflateInternal(inflater, R.layout.xfh__layout_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so no parent layout params reach the root.
   */
  @NonNull
  public static XfhLayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from xfh__layout_video, because the layout id passed here selects the
   * binding class.
   */
  public static XfhLayoutVideoBinding bind(@NonNull View view) {
    return (XfhLayoutVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh__layout_video);
  }
}
