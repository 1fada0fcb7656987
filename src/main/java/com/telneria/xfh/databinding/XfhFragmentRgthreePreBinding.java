/*
 * Exposes the views of xfh_fragment_rgthree_pre and the binding of its included header as final
 * public fields, and adds static factories. The protected constructor receives the header binding,
 * a RecyclerView and four TextViews in a fixed order and stores each one. The inflate overloads
 * and bind create the binding with the default binding component from the layout resource or from
 * an existing view.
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

/** Binding of xfh_fragment_rgthree_pre, as the data binding compiler generates it: the views with ids. */
public abstract class XfhFragmentRgthreePreBinding extends ViewDataBinding {
  /**
   * Unlike the other fields, this holds the binding of an included layout rather than a view, so
   * the header's own views are reached through it.
   */
  @NonNull
  public final com.telneria.xfh.databinding.XfhCommonHeaderBinding header;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvDone;

  @NonNull
  public final android.widget.TextView tvSign;

  @NonNull
  public final android.widget.TextView tvStamp;

  /**
   * Arguments are matched by position; the subclass passes the header from slot 1 and the views
   * from slots 2 to 6 of its mapped array.
   */
  protected XfhFragmentRgthreePreBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.xfh.databinding.XfhCommonHeaderBinding header, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvDate, android.widget.TextView tvDone, android.widget.TextView tvSign, android.widget.TextView tvStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvDone = tvDone;
    this.tvSign = tvSign;
    this.tvStamp = tvStamp;
  }

  @NonNull
  public static XfhFragmentRgthreePreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the result stays
    // unattached.
    return ViewDataBinding.<XfhFragmentRgthreePreBinding>inflateInternal(inflater, R.layout.xfh_fragment_rgthree_pre, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhFragmentRgthreePreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static XfhFragmentRgthreePreBinding bind(@NonNull View view) {
    // Expects the root of an xfh_fragment_rgthree_pre tree; the result is cast to this type.
    return (XfhFragmentRgthreePreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_fragment_rgthree_pre);
  }
}
