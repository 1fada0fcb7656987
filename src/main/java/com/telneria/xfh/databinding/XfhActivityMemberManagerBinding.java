/*
 * Declares handles for the member manager layout: six views held in public final fields, set once
 * by the protected constructor. The static methods inflate the layout or wrap an existing view
 * using the default binding component.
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

/** Binding of xfh_activity_member_manager, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityMemberManagerBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final android.widget.TextView etSearch;

  @NonNull
  public final android.widget.ImageView ivSwitch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvDate;

  /**
   * Argument order matches slots 1 to 6 in the subclass.
   */
  protected XfhActivityMemberManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView etSearch, android.widget.ImageView ivSwitch, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView tvCount, android.widget.TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSwitch = ivSwitch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
  }

  @NonNull
  public static XfhActivityMemberManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates by this layout's resource id with the default component.
    return ViewDataBinding.<XfhActivityMemberManagerBinding>inflateInternal(inflater, R.layout.xfh_activity_member_manager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityMemberManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static XfhActivityMemberManagerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return (XfhActivityMemberManagerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_member_manager);
  }
}
