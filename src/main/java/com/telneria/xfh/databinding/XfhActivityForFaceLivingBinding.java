/*
 * Declares typed handles for a layout with a camera preview, an image view and a text view. It
 * also offers entry points that either inflate that layout or wrap an already inflated view.
 * Subclasses pass the three views into the protected constructor, which stores them in public
 * final fields.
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

/** Binding of xfh_activity_for_face_living, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityForFaceLivingBinding extends ViewDataBinding {
  @NonNull
  public final com.telneria.xfh.ui.h5.CameraPreview cameraSurfaceView;

  @NonNull
  public final android.widget.ImageView ivStep;

  @NonNull
  public final android.widget.TextView tvTips;

  protected XfhActivityForFaceLivingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.xfh.ui.h5.CameraPreview cameraSurfaceView, android.widget.ImageView ivStep, android.widget.TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraSurfaceView = cameraSurfaceView;
    this.ivStep = ivStep;
    this.tvTips = tvTips;
  }

  @NonNull
  public static XfhActivityForFaceLivingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout by its resource id and builds the binding with the app-wide default
    // binding component.
    return ViewDataBinding.<XfhActivityForFaceLivingBinding>inflateInternal(inflater, R.layout.xfh_activity_for_face_living, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityForFaceLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the new root is returned detached.
    return inflate(inflater, null, false);
  }

  public static XfhActivityForFaceLivingBinding bind(@NonNull View view) {
    // Looks up the binding for a view that already shows this layout.
    return (XfhActivityForFaceLivingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_for_face_living);
  }
}
