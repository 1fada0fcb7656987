/*
 * Holds typed references to the views of the combined search layout: a multi-state container, a
 * refreshable result list, and a scrolling default panel with history, suggestion and contact
 * sections. It declares no bindable variable, so nothing in this type writes data into these
 * views; they are only exposed for other code to fill. Every static inflate and bind method uses
 * R.layout.search_fragment_all_ext, and the object returned is the subclass that maps the views.
 * All sixteen view fields are final and set once, in the constructor.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.view.GalaxyRefreshHeader;
import com.telneria.module_home.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchFragmentAllExtBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout grouping the history label, arrow and clear controls, in the layout
   * search_fragment_all_ext.
   */
  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final View emptyLayout;

  @NonNull
  public final ImageView ivHistoryArrow;

  @NonNull
  public final ImageView ivHistoryClear;

  /**
   * A MultiStateView from the kennyc library, which shows one of several child views depending on
   * the state it is set to.
   */
  @NonNull
  public final MultiStateView mMultipleStatusView;

  /**
   * The result list, placed inside mRefreshLayout, which is a SmartRefreshLayout.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * A custom refresh header, placed in the same SmartRefreshLayout as mRecyclerView.
   */
  @NonNull
  public final GalaxyRefreshHeader mRefreshHeader;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * A NestedScrollView holding the history, suggestion and contact lists, which are separate from
   * mRecyclerView.
   */
  @NonNull
  public final NestedScrollView nsvDefaultPanel;

  /**
   * The contacts section list, inside nsvDefaultPanel, under tvLabelContacts.
   */
  @NonNull
  public final RecyclerView rvContacts;

  /**
   * The history section list, with tvHistoryClear and ivHistoryClear as the clear controls nearby.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvSuggests;

  @NonNull
  public final TextView tvHistoryClear;

  @NonNull
  public final TextView tvLabelContacts;

  @NonNull
  public final TextView tvLabelHistory;

  @NonNull
  public final TextView tvLabelSuggests;

  /**
   * The subclass passes views in this exact order after casting its slot array; the two lists must
   * stay in step.
   */
  protected SearchFragmentAllExtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHistory, View emptyLayout, ImageView ivHistoryArrow,
      ImageView ivHistoryClear, MultiStateView mMultipleStatusView, RecyclerView mRecyclerView,
      GalaxyRefreshHeader mRefreshHeader, SmartRefreshLayout mRefreshLayout,
      NestedScrollView nsvDefaultPanel, RecyclerView rvContacts, RecyclerView rvHistory,
      RecyclerView rvSuggests, TextView tvHistoryClear, TextView tvLabelContacts,
      TextView tvLabelHistory, TextView tvLabelSuggests) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHistory = clHistory;
    this.emptyLayout = emptyLayout;
    this.ivHistoryArrow = ivHistoryArrow;
    this.ivHistoryClear = ivHistoryClear;
    this.mMultipleStatusView = mMultipleStatusView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshHeader = mRefreshHeader;
    this.mRefreshLayout = mRefreshLayout;
    this.nsvDefaultPanel = nsvDefaultPanel;
    this.rvContacts = rvContacts;
    this.rvHistory = rvHistory;
    this.rvSuggests = rvSuggests;
    this.tvHistoryClear = tvHistoryClear;
    this.tvLabelContacts = tvLabelContacts;
    this.tvLabelHistory = tvLabelHistory;
    this.tvLabelSuggests = tvLabelSuggests;
  }

  @NonNull
  public static SearchFragmentAllExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), so callers need not supply a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFragmentAllExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<SearchFragmentAllExtBinding>inflateInternal(inflater, R.layout.search_fragment_all_ext, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFragmentAllExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFragmentAllExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets layout parameters only when it is added to a
    // container.
    return ViewDataBinding.<SearchFragmentAllExtBinding>inflateInternal(inflater, R.layout.search_fragment_all_ext, null, false, component);
  }

  @NonNull
  public static SearchFragmentAllExtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFragmentAllExtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from search_fragment_all_ext.
    return (SearchFragmentAllExtBinding)bind(component, view, R.layout.search_fragment_all_ext);
  }
}
