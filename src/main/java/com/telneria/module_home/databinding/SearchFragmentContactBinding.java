/*
 * Holds typed references to the views of the contact search layout: a multi-state container, a
 * refreshable result list, and a scrolling default panel with a contacts section. It declares no
 * bindable variable, so these views receive no data from the binding itself. The inflate and bind
 * methods all use R.layout.search_fragment_contact and return the subclass that maps the views.
 * The eight view fields are final and are set only in the constructor.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.view.GalaxyRefreshHeader;
import com.telneria.module_home.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchFragmentContactBinding extends ViewDataBinding {
  @NonNull
  public final View emptyLayout;

  /**
   * A MultiStateView from the kennyc library, which shows one child view at a time depending on
   * its state.
   */
  @NonNull
  public final MultiStateView mMultipleStatusView;

  /**
   * The result list, inside mRefreshLayout, with mRefreshHeader as its refresh header.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final GalaxyRefreshHeader mRefreshHeader;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * A NestedScrollView containing tvLabelContacts and rvContacts, separate from the result list.
   */
  @NonNull
  public final NestedScrollView nsvDefaultPanel;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvLabelContacts;

  /**
   * Parameter order must match the casts in the subclass constructor; a mismatch would put the
   * wrong view in a field or fail the cast.
   */
  protected SearchFragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyLayout, MultiStateView mMultipleStatusView, RecyclerView mRecyclerView,
      GalaxyRefreshHeader mRefreshHeader, SmartRefreshLayout mRefreshLayout,
      NestedScrollView nsvDefaultPanel, RecyclerView rvContacts, TextView tvLabelContacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.mMultipleStatusView = mMultipleStatusView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshHeader = mRefreshHeader;
    this.mRefreshLayout = mRefreshLayout;
    this.nsvDefaultPanel = nsvDefaultPanel;
    this.rvContacts = rvContacts;
    this.tvLabelContacts = tvLabelContacts;
  }

  @NonNull
  public static SearchFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() for the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<SearchFragmentContactBinding>inflateInternal(inflater, R.layout.search_fragment_contact, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<SearchFragmentContactBinding>inflateInternal(inflater, R.layout.search_fragment_contact, null, false, component);
  }

  @NonNull
  public static SearchFragmentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from search_fragment_contact.
    return (SearchFragmentContactBinding)bind(component, view, R.layout.search_fragment_contact);
  }
}
