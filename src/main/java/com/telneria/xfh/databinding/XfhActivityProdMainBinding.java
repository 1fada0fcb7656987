/*
 * Exposes the xfh_activity_prod_main layout as typed fields: a nested header binding, a
 * RecyclerView, a SmartRefreshLayout and a TextView. The inflate overloads create a fresh view
 * tree and its binding in one step. bind attaches a binding to a tree inflated elsewhere, as
 * happens when xfh_activity_prod_list includes this layout.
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

/** Binding of xfh_activity_prod_main, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityProdMainBinding extends ViewDataBinding {
  /**
   * Nested binding of the included xfh_common_header layout, not a plain view; the header's views
   * are reached through its own fields.
   */
  @NonNull
  public final com.telneria.xfh.databinding.XfhCommonHeaderBinding commonHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView tvSelect;

  /**
   * Receives views the subclass has already located; the parent keeps the root and component, and
   * this class only stores the references.
   */
  protected XfhActivityProdMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.xfh.databinding.XfhCommonHeaderBinding commonHeader, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonHeader = commonHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static XfhActivityProdMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is also added to root, and the binding is still
    // returned.
    return ViewDataBinding.<XfhActivityProdMainBinding>inflateInternal(inflater, R.layout.xfh_activity_prod_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityProdMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for an existing xfh_activity_prod_main root; the result is not annotated
   * non-null.
   */
  public static XfhActivityProdMainBinding bind(@NonNull View view) {
    return (XfhActivityProdMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_prod_main);
  }
}
