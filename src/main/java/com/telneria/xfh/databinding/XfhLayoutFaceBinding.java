/*
 * Gives typed access to the xfh__layout_face layout, exposing its LinearLayout ll_root and
 * TextView tv_start as final fields. The Impl constructor fills those fields from the views that
 * mapBindings found. Both inflate overloads call ViewDataBinding.inflateInternal with this layout
 * id and the default binding component, and bind wraps a view that is already inflated.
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

/** Binding of xfh__layout_face, as the data binding compiler generates it: the views with ids. */
public abstract class XfhLayoutFaceBinding extends ViewDataBinding {
  /**
   * The LinearLayout with id ll_root. It is a child view found by its id, separate from getRoot(),
   * which is the layout's top-level view.
   */
  @NonNull
  public final android.widget.LinearLayout llRoot;

  /**
   * The TextView with id tv_start, set once in the constructor.
   */
  @NonNull
  public final android.widget.TextView tvStart;

  /**
   * Takes the views in the same order as the fields, so the Impl must pass llRoot before tvStart.
   */
  protected XfhLayoutFaceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llRoot, android.widget.TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.tvStart = tvStart;
  }

  /**
   * Inflates with root as the parent; when attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static XfhLayoutFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhLayoutFaceBinding>inflateInternal(inflater, R.layout.xfh__layout_face, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so no parent layout params apply.
   */
  @NonNull
  public static XfhLayoutFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XfhLayoutFaceBinding bind(@NonNull View view) {
    return (XfhLayoutFaceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh__layout_face);
  }
}
