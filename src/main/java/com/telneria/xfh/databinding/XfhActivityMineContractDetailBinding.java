/*
 * Holds the RecyclerView and six TextViews of xfh_activity_mine_contract_detail and creates
 * bindings for that layout. Both inflate overloads go through the data binding library's
 * inflateInternal with the default component; the one-argument form passes no parent and does not
 * attach. bind wraps a view tree that already exists instead of inflating a new one. The fields
 * are final and set only in the constructor, which is protected so that only the generated
 * subclass builds them.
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

/** Binding of xfh_activity_mine_contract_detail, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityMineContractDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.widget.TextView tvCompany;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvState;

  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * The subclass passes slots 1 to 7 of its bindings array in this parameter order. A mismatch
   * would fail the cast for the RecyclerView, or silently swap two TextView fields.
   */
  protected XfhActivityMineContractDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvCode, android.widget.TextView tvCompany, android.widget.TextView tvDate, android.widget.TextView tvName, android.widget.TextView tvState, android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCode = tvCode;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static XfhActivityMineContractDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityMineContractDetailBinding>inflateInternal(inflater, R.layout.xfh_activity_mine_contract_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityMineContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XfhActivityMineContractDetailBinding bind(@NonNull View view) {
    return (XfhActivityMineContractDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_mine_contract_detail);
  }
}
