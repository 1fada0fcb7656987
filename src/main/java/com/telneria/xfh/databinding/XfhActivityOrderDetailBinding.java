/*
 * Holds the ten TextViews of xfh_activity_order_detail and creates bindings for that layout.
 * inflate goes through the data binding library with the default component; the one-argument form
 * passes no parent and does not attach. bind wraps a view tree that already exists. The protected
 * constructor stores each view once in a final field, so a binding always points at the views it
 * was created with.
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

/** Binding of xfh_activity_order_detail, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvCompany;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvOrderNumber;

  @NonNull
  public final android.widget.TextView tvRemark;

  @NonNull
  public final android.widget.TextView tvSerType;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvType;

  @NonNull
  public final android.widget.TextView tvZhuti;

  /**
   * The subclass passes its bindings slots 1 to 10 in this parameter order. All ten are TextViews,
   * so a change in order would swap fields without any cast failure.
   */
  protected XfhActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAmount, android.widget.TextView tvCompany, android.widget.TextView tvName, android.widget.TextView tvOrderNumber, android.widget.TextView tvRemark, android.widget.TextView tvSerType, android.widget.TextView tvStatus, android.widget.TextView tvTime, android.widget.TextView tvType, android.widget.TextView tvZhuti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvRemark = tvRemark;
    this.tvSerType = tvSerType;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvZhuti = tvZhuti;
  }

  @NonNull
  public static XfhActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityOrderDetailBinding>inflateInternal(inflater, R.layout.xfh_activity_order_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false, so the caller
    // must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  public static XfhActivityOrderDetailBinding bind(@NonNull View view) {
    return (XfhActivityOrderDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_order_detail);
  }
}
