/*
 * Declares the binding type for an unfolded service group: a LinearLayout with id ll and a
 * RecyclerView for the group's functions, plus one bindable GroupListData item. setItem is left to
 * the implementing class; getItem returns the stored value. The static inflate overloads build the
 * view tree from the group layout, and bind attaches a binding to a view already inflated from it.
 * Overloads without a component use DataBindingUtil's default.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telneria.common.model.GroupListData;
import com.telneria.module_home.R;

public abstract class HomeComItemServiceUnfoldListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  /**
   * List that shows the group's functions; this binding only holds the reference and never sets an
   * adapter or items on it.
   */
  @NonNull
  public final RecyclerView rvUnfoldList;

  /**
   * The group whose name the layout displays.
   */
  @Bindable
  protected GroupListData mItem;

  /**
   * Both views are passed in already cast from their binding slots.
   */
  protected HomeComItemServiceUnfoldListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll, RecyclerView rvUnfoldList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.rvUnfoldList = rvUnfoldList;
  }

  public abstract void setItem(@Nullable GroupListData item);

  @Nullable
  public GroupListData getItem() {
    return mItem;
  }

  @NonNull
  public static HomeComItemServiceUnfoldListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeComItemServiceUnfoldListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create; root and attachToRoot are
    // handled as LayoutInflater handles them.
    return ViewDataBinding.<HomeComItemServiceUnfoldListBinding>inflateInternal(inflater, R.layout.home_com_item_service_unfold_list, root, attachToRoot, component);
  }

  @NonNull
  public static HomeComItemServiceUnfoldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeComItemServiceUnfoldListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches the returned view.
    return ViewDataBinding.<HomeComItemServiceUnfoldListBinding>inflateInternal(inflater, R.layout.home_com_item_service_unfold_list, null, false, component);
  }

  public static HomeComItemServiceUnfoldListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeComItemServiceUnfoldListBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding created for this layout id is returned as this type.
    return (HomeComItemServiceUnfoldListBinding)bind(component, view, R.layout.home_com_item_service_unfold_list);
  }
}
