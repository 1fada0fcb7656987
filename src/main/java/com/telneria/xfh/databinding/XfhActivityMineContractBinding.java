/*
 * Holds the views of xfh_activity_mine_contract that carry ids, plus the binding of the included
 * common header, and creates bindings for that layout. The inflate overloads inflate the layout
 * through the data binding library with the default component; the shorter overload passes no
 * parent and does not attach. bind wraps a view tree that was already inflated. The subclass fills
 * the final fields once in the constructor, so they never change after that.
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

/** Binding of xfh_activity_mine_contract, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityMineContractBinding extends ViewDataBinding {
  /**
   * This is the binding of the included header layout, not a view; the header's own views are
   * reached through it.
   */
  @NonNull
  public final com.telneria.xfh.databinding.XfhCommonHeaderBinding commonHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView tvSelect;

  @NonNull
  public final android.widget.TextView tvStatus;

  protected XfhActivityMineContractBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.xfh.databinding.XfhCommonHeaderBinding commonHeader, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView tvSelect, android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonHeader = commonHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSelect = tvSelect;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static XfhActivityMineContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityMineContractBinding>inflateInternal(inflater, R.layout.xfh_activity_mine_contract, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityMineContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout id passed here selects which binding class is made, so the cast holds only for a
   * view inflated from xfh_activity_mine_contract.
   */
  public static XfhActivityMineContractBinding bind(@NonNull View view) {
    return (XfhActivityMineContractBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_mine_contract);
  }
}
