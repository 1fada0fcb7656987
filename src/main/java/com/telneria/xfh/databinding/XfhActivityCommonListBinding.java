/*
 * Gives typed access to the views of the xfh_activity_common_list layout. Inflating builds a new
 * tree and bind wraps an existing one; either way the binding holds the list view found by id
 * recycler_view.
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

/** Binding of xfh_activity_common_list, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityCommonListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The view comes from the implementation's lookup; because the field is final it cannot be
   * swapped after construction.
   */
  protected XfhActivityCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static XfhActivityCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityCommonListBinding>inflateInternal(inflater, R.layout.xfh_activity_common_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of an inflated xfh_activity_common_list tree, since its layout tag
   * picks which binding class is built.
   */
  public static XfhActivityCommonListBinding bind(@NonNull View view) {
    return (XfhActivityCommonListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_common_list);
  }
}
