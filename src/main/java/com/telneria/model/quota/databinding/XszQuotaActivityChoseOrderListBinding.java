/*
 * Typed view holder for the xsz_quota_activity_chose_order_list layout, with one final field per
 * view that the constructor fills once from a subclass. The inflate overloads create a new view
 * tree, and the bind overloads wrap views that already exist. The overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * do the real work.
 */
package com.telneria.model.quota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.view.DragImageView;
import com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader;
import com.telneria.model.quota.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class XszQuotaActivityChoseOrderListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final DragImageView divMakeOder;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final XszClassicsHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSubjects;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvChooseOrderMoney;

  @NonNull
  public final TextView tvChooseOrderMoneyHint;

  @NonNull
  public final TextView tvRemainMoney;

  @NonNull
  public final TextView tvRemainMoneyHint;

  /**
   * Protected, so instances come only from a subclass. _localFieldCount is the number of
   * observable fields that subclass tracks, and every view must already be non-null when it is
   * passed in.
   */
  protected XszQuotaActivityChoseOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, DragImageView divMakeOder, LinearLayout frameLayout,
      XszClassicsHeader header, RecyclerView recyclerView, RecyclerView recyclerViewSubjects,
      SmartRefreshLayout smartRefreshLayout, TextView tvChooseOrderMoney,
      TextView tvChooseOrderMoneyHint, TextView tvRemainMoney, TextView tvRemainMoneyHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.divMakeOder = divMakeOder;
    this.frameLayout = frameLayout;
    this.header = header;
    this.recyclerView = recyclerView;
    this.recyclerViewSubjects = recyclerViewSubjects;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChooseOrderMoney = tvChooseOrderMoney;
    this.tvChooseOrderMoneyHint = tvChooseOrderMoneyHint;
    this.tvRemainMoney = tvRemainMoney;
    this.tvRemainMoneyHint = tvRemainMoneyHint;
  }

  @NonNull
  public static XszQuotaActivityChoseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so any binding adapters registered on it apply to this
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszQuotaActivityChoseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; with false,
    // root only supplies layout parameters for the top view.
    return ViewDataBinding.<XszQuotaActivityChoseOrderListBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_chose_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static XszQuotaActivityChoseOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszQuotaActivityChoseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view's layout_ attributes are not resolved against a parent
    // and the tree is attached nowhere.
    return ViewDataBinding.<XszQuotaActivityChoseOrderListBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_chose_order_list, null, false, component);
  }

  public static XszQuotaActivityChoseOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszQuotaActivityChoseOrderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing view tree for this layout id instead of inflating a new one; the cast
    // assumes the view was inflated from this layout.
    return (XszQuotaActivityChoseOrderListBinding)bind(component, view, R.layout.xsz_quota_activity_chose_order_list);
  }
}
