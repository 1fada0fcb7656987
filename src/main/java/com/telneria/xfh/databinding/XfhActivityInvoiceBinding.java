/*
 * Declares handles for the invoice list layout: two nested bindings for included layouts, plus a
 * RecyclerView, a SmartRefreshLayout and four text views. The protected constructor stores
 * whatever the subclass passes in. The static methods inflate the layout or wrap an existing view.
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

/** Binding of xfh_activity_invoice, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityInvoiceBinding extends ViewDataBinding {
  /**
   * A binding object for an included layout rather than a view; reach its views through its own
   * fields.
   */
  @NonNull
  public final com.telneria.xfh.databinding.XfhLayoutSelectTimeBinding layoutSelectTime;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Also a nested binding, which the subclass keeps in step with this one.
   */
  @NonNull
  public final com.telneria.xfh.databinding.XfhCommonHeaderBinding topBar;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvSelect;

  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * Arguments arrive in the order the subclass casts them from its bindings array.
   */
  protected XfhActivityInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.xfh.databinding.XfhLayoutSelectTimeBinding layoutSelectTime, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.telneria.xfh.databinding.XfhCommonHeaderBinding topBar, android.widget.TextView tvAmount, android.widget.TextView tvCount, android.widget.TextView tvSelect, android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSelectTime = layoutSelectTime;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvSelect = tvSelect;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static XfhActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating creates the two nested bindings as part of this binding's construction.
    return ViewDataBinding.<XfhActivityInvoiceBinding>inflateInternal(inflater, R.layout.xfh_activity_invoice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent view, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static XfhActivityInvoiceBinding bind(@NonNull View view) {
    return (XfhActivityInvoiceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_invoice);
  }
}
