/*
 * Exposes the eleven views of xfh_activity_record as typed fields, so screen code can reach them
 * without looking each one up by id. They are a PreviewView2, a plain View, a LinearLayout, a
 * ProgressBar, two RelativeLayouts and five TextViews. The inflate overloads build the tree and
 * its binding together, and bind wraps a tree inflated elsewhere from the same layout. The
 * concrete subclass supplies every field through the protected constructor.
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

/** Binding of xfh_activity_record, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final androidx2.camera.view2.PreviewView2 cameraSurfaceView;

  /**
   * Declared as a plain View, so any subclass-specific call on it needs a cast.
   */
  @NonNull
  public final android.view.View circleView;

  @NonNull
  public final android.widget.LinearLayout llButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.RelativeLayout rlCutDown;

  @NonNull
  public final android.widget.RelativeLayout rlPlay;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView tvDone;

  @NonNull
  public final android.widget.TextView tvRetry;

  @NonNull
  public final android.widget.TextView tvTips;

  @NonNull
  public final android.widget.TextView tvUpload;

  /**
   * Parameters are positional. Swapping two of the same type, such as two of the five TextViews,
   * would still compile but bind the wrong views.
   */
  protected XfhActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx2.camera.view2.PreviewView2 cameraSurfaceView, android.view.View circleView, android.widget.LinearLayout llButton, android.widget.ProgressBar progressBar, android.widget.RelativeLayout rlCutDown, android.widget.RelativeLayout rlPlay, android.widget.TextView tvBack, android.widget.TextView tvDone, android.widget.TextView tvRetry, android.widget.TextView tvTips, android.widget.TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraSurfaceView = cameraSurfaceView;
    this.circleView = circleView;
    this.llButton = llButton;
    this.progressBar = progressBar;
    this.rlCutDown = rlCutDown;
    this.rlPlay = rlPlay;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
    this.tvRetry = tvRetry;
    this.tvTips = tvTips;
    this.tvUpload = tvUpload;
  }

  @NonNull
  public static XfhActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates xfh_activity_record with the global default component; with attachToRoot true the
    // root is also added to root.
    return ViewDataBinding.<XfhActivityRecordBinding>inflateInternal(inflater, R.layout.xfh_activity_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from xfh_activity_record and returns its binding, which is not
   * annotated non-null.
   */
  public static XfhActivityRecordBinding bind(@NonNull View view) {
    return (XfhActivityRecordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_record);
  }
}
