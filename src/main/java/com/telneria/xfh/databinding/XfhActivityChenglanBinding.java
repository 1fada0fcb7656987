/*
 * Gives typed access to the views of the xfh_activity_chenglan layout. The inflate methods build a
 * new view tree while bind wraps one already inflated; both return the layout's binding with its
 * list view exposed as a field.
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

/** Binding of xfh_activity_chenglan, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityChenglanBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Takes the RecyclerView already found in the tree; the final field keeps that one view for the
   * binding's whole life.
   */
  protected XfhActivityChenglanBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static XfhActivityChenglanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityChenglanBinding>inflateInternal(inflater, R.layout.xfh_activity_chenglan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityChenglanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static XfhActivityChenglanBinding bind(@NonNull View view) {
    return (XfhActivityChenglanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_chenglan);
  }
}
