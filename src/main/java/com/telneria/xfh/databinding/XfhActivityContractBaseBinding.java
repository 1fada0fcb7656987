/*
 * Exposes the xfh_activity_contract_base layout: a DrawerLayout root plus the bindings of two
 * included layouts, xfh_activity_mine_contract and xfh_fragment_right. Views inside those layouts
 * are reached through the nested binding fields rather than through fields of this class.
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

/** Binding of xfh_activity_contract_base, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityContractBaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerlayout;

  /**
   * Binding of the included xfh_activity_mine_contract layout; its own fields hold that layout's
   * views.
   */
  @NonNull
  public final com.telneria.xfh.databinding.XfhActivityMineContractBinding activityMain;

  /**
   * Holds an XfhFragmentRightBinding, the binding of the included xfh_fragment_right layout.
   */
  @NonNull
  public final com.telneria.xfh.databinding.XfhFragmentRightBinding fragmentLeftMain;

  /**
   * The drawer is the layout's root view, so the same view is also the root passed to super.
   */
  protected XfhActivityContractBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.drawerlayout.widget.DrawerLayout drawerlayout, com.telneria.xfh.databinding.XfhActivityMineContractBinding activityMain, com.telneria.xfh.databinding.XfhFragmentRightBinding fragmentLeftMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerlayout = drawerlayout;
    this.activityMain = activityMain;
    this.fragmentLeftMain = fragmentLeftMain;
  }

  @NonNull
  public static XfhActivityContractBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityContractBaseBinding>inflateInternal(inflater, R.layout.xfh_activity_contract_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityContractBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XfhActivityContractBaseBinding bind(@NonNull View view) {
    return (XfhActivityContractBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_contract_base);
  }
}
