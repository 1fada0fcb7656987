/*
 * Gives typed access to the three views with ids in xfh_activity_record_top: an ImageView, a
 * LinearLayout and a TextView. Callers create it through inflate, which builds the view tree, or
 * through bind, which attaches to an existing tree from the same layout. Both use the global
 * default binding component.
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

/** Binding of xfh_activity_record_top, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityRecordTopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivUpload;

  @NonNull
  public final android.widget.LinearLayout llHeader;

  @NonNull
  public final android.widget.TextView tvReason;

  /**
   * Fields are set by position, so ivUpload, llHeader and tvReason must arrive in this order from
   * the subclass.
   */
  protected XfhActivityRecordTopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivUpload, android.widget.LinearLayout llHeader, android.widget.TextView tvReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUpload = ivUpload;
    this.llHeader = llHeader;
    this.tvReason = tvReason;
  }

  @NonNull
  public static XfhActivityRecordTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityRecordTopBinding>inflateInternal(inflater, R.layout.xfh_activity_record_top, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityRecordTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding of an existing xfh_activity_record_top root; the result is not annotated
   * non-null.
   */
  public static XfhActivityRecordTopBinding bind(@NonNull View view) {
    return (XfhActivityRecordTopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_record_top);
  }
}
