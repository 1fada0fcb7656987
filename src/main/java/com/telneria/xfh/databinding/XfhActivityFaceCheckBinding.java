/*
 * Exposes the views of the xfh_activity_face_check layout: three text views, the view_finder view
 * and the binding of an included face layout held as llTop. Inflating creates a new tree and bind
 * wraps an existing root; the implementation looks each part up and passes them to the protected
 * constructor.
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

/** Binding of xfh_activity_face_check, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityFaceCheckBinding extends ViewDataBinding {
  /**
   * Not a View but a nested binding; the included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final com.telneria.xfh.databinding.XfhLayoutFaceBinding llTop;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView tvMsg;

  @NonNull
  public final android.widget.TextView tvTips;

  @NonNull
  public final androidx2.camera.view2.PreviewView2 viewFinder;

  /**
   * Argument order must match the slot order the implementation casts: the include first, then the
   * id views in table order.
   */
  protected XfhActivityFaceCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.xfh.databinding.XfhLayoutFaceBinding llTop, android.widget.TextView tvBack, android.widget.TextView tvMsg, android.widget.TextView tvTips, androidx2.camera.view2.PreviewView2 viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.tvBack = tvBack;
    this.tvMsg = tvMsg;
    this.tvTips = tvTips;
    this.viewFinder = viewFinder;
  }

  @NonNull
  public static XfhActivityFaceCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityFaceCheckBinding>inflateInternal(inflater, R.layout.xfh_activity_face_check, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityFaceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XfhActivityFaceCheckBinding bind(@NonNull View view) {
    return (XfhActivityFaceCheckBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_face_check);
  }
}
