/*
 * Keeps the LinearLayout, RecyclerView and two TextViews of xfh_activity_upload_image as final
 * public fields, and offers static ways to inflate that layout or bind an existing view through
 * the default DataBindingComponent.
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

/** Binding of xfh_activity_upload_image, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityUploadImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llResult;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvSelect;

  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * The concrete binding supplies the views in this order. recyclerView is the only parameter of
   * its type, while the two TextView parameters could be swapped without a compile error.
   */
  protected XfhActivityUploadImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llResult, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvSelect, android.widget.TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llResult = llResult;
    this.recyclerView = recyclerView;
    this.tvSelect = tvSelect;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static XfhActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns a binding whose root is attached to root only when attachToRoot is true.
    return ViewDataBinding.<XfhActivityUploadImageBinding>inflateInternal(inflater, R.layout.xfh_activity_upload_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XfhActivityUploadImageBinding bind(@NonNull View view) {
    // Builds the binding for a view already inflated from xfh_activity_upload_image instead of
    // inflating a new one.
    return (XfhActivityUploadImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_upload_image);
  }
}
