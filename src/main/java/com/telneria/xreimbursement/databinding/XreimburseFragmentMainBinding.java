/*
 * Data-binding base for the xreimburse_fragment_main layout. It gives the fragment direct final
 * references to the pull-to-refresh container, the nested scroll view, the menu, shenpi and
 * chaosong lists, their more links and the shortcut text views. The constructor only stores the
 * views it is handed. The static inflate and bind overloads all resolve to ViewDataBinding with
 * this layout id, using DataBindingUtil's default component when none is passed.
 */
package com.telneria.xreimbursement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xreimbursement.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class XreimburseFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView reimburseRecrclerviewMenu;

  /**
   * These fields are plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View viewChaosong;

  @NonNull
  public final View viewShenpi;

  @NonNull
  public final ConstraintLayout xreimburseConstraintLayoutMyChaosong;

  @NonNull
  public final ConstraintLayout xreimburseConstraintLayoutMyShenpi;

  @NonNull
  public final NestedScrollView xreimburseNestedScrollView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout xreimburseRefreshLayout;

  @NonNull
  public final TextView xreimburseTvFaqiBaoxiao;

  @NonNull
  public final TextView xreimburseTvMyChaosong;

  @NonNull
  public final TextView xreimburseTvMyShenpi;

  /**
   * A separate TextView for the shenpi count, distinct from the xreimburseTvMyShenpi label.
   */
  @NonNull
  public final TextView xreimburseTvMyShenpiCount;

  @NonNull
  public final TextView xreimburseTvRememberCost;

  @NonNull
  public final TextView xreimburseTvTakephoto;

  @NonNull
  public final TextView xreimburseTvWallet;

  /**
   * Lists named for chaosong and shenpi. The two approval-row adapters in this module share one
   * item layout for such rows.
   */
  @NonNull
  public final RecyclerView xreimburserRecyclerviewChaosong;

  @NonNull
  public final RecyclerView xreimburserRecyclerviewShenpi;

  @NonNull
  public final TextView xreimburserTvChaosongMore;

  @NonNull
  public final TextView xreimburserTvShenpiMore;

  /**
   * Views arrive in constructor-parameter order, which is alphabetical by field name, and are
   * stored unchanged. A subclass must pass them in that same order.
   */
  protected XreimburseFragmentMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView reimburseRecrclerviewMenu, View viewChaosong,
      View viewShenpi, ConstraintLayout xreimburseConstraintLayoutMyChaosong,
      ConstraintLayout xreimburseConstraintLayoutMyShenpi,
      NestedScrollView xreimburseNestedScrollView, SmartRefreshLayout xreimburseRefreshLayout,
      TextView xreimburseTvFaqiBaoxiao, TextView xreimburseTvMyChaosong,
      TextView xreimburseTvMyShenpi, TextView xreimburseTvMyShenpiCount,
      TextView xreimburseTvRememberCost, TextView xreimburseTvTakephoto,
      TextView xreimburseTvWallet, RecyclerView xreimburserRecyclerviewChaosong,
      RecyclerView xreimburserRecyclerviewShenpi, TextView xreimburserTvChaosongMore,
      TextView xreimburserTvShenpiMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reimburseRecrclerviewMenu = reimburseRecrclerviewMenu;
    this.viewChaosong = viewChaosong;
    this.viewShenpi = viewShenpi;
    this.xreimburseConstraintLayoutMyChaosong = xreimburseConstraintLayoutMyChaosong;
    this.xreimburseConstraintLayoutMyShenpi = xreimburseConstraintLayoutMyShenpi;
    this.xreimburseNestedScrollView = xreimburseNestedScrollView;
    this.xreimburseRefreshLayout = xreimburseRefreshLayout;
    this.xreimburseTvFaqiBaoxiao = xreimburseTvFaqiBaoxiao;
    this.xreimburseTvMyChaosong = xreimburseTvMyChaosong;
    this.xreimburseTvMyShenpi = xreimburseTvMyShenpi;
    this.xreimburseTvMyShenpiCount = xreimburseTvMyShenpiCount;
    this.xreimburseTvRememberCost = xreimburseTvRememberCost;
    this.xreimburseTvTakephoto = xreimburseTvTakephoto;
    this.xreimburseTvWallet = xreimburseTvWallet;
    this.xreimburserRecyclerviewChaosong = xreimburserRecyclerviewChaosong;
    this.xreimburserRecyclerviewShenpi = xreimburserRecyclerviewShenpi;
    this.xreimburserTvChaosongMore = xreimburserTvChaosongMore;
    this.xreimburserTvShenpiMore = xreimburserTvShenpiMore;
  }

  @NonNull
  public static XreimburseFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, as the other short
    // overloads do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XreimburseFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with the fragment layout id. attachToRoot
    // controls whether the view is added to root.
    return ViewDataBinding.<XreimburseFragmentMainBinding>inflateInternal(inflater, R.layout.xreimburse_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static XreimburseFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XreimburseFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: root is null and attachToRoot is false.
    return ViewDataBinding.<XreimburseFragmentMainBinding>inflateInternal(inflater, R.layout.xreimburse_fragment_main, null, false, component);
  }

  public static XreimburseFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XreimburseFragmentMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Performs no check of its own. It casts whatever ViewDataBinding.bind returns for the view
    // and this layout id.
    return (XreimburseFragmentMainBinding)bind(component, view, R.layout.xreimburse_fragment_main);
  }
}
