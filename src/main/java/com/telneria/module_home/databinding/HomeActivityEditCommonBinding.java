/*
 * Declares the typed view references and the single CommonlyUsedViewModel variable for the
 * home_activity_edit_common layout, plus the static factories that produce the concrete binding.
 * Callers use inflate to build a new view tree, or bind to wrap a tree already inflated from that
 * layout. Both paths resolve the layout id and a binding component. The generated subclass
 * supplies the views and implements setItem.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.module_home.R;
import com.telneria.module_home.viewmodels.CommonlyUsedViewModel;

public abstract class HomeActivityEditCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backHomeImage;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btEdit;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvFoldList;

  @NonNull
  public final RecyclerView rvUnfoldListView;

  @NonNull
  public final TextView tvCountTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the bound view model that getItem returns. It is null until setItem stores a value.
   */
  @Bindable
  protected CommonlyUsedViewModel mItem;

  /**
   * Receives every view already located in the inflated tree. The subclass picks them out of its
   * bindings array and passes _localFieldCount as the number of observables it watches.
   */
  protected HomeActivityEditCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backHomeImage, TextView btCancel, TextView btEdit,
      ImageView ivDown, ConstraintLayout ll, LinearLayout llBottom, RecyclerView mRecyclerView,
      NestedScrollView nestedScrollView, RecyclerView rvFoldList, RecyclerView rvUnfoldListView,
      TextView tvCountTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backHomeImage = backHomeImage;
    this.btCancel = btCancel;
    this.btEdit = btEdit;
    this.ivDown = ivDown;
    this.ll = ll;
    this.llBottom = llBottom;
    this.mRecyclerView = mRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.rvFoldList = rvFoldList;
    this.rvUnfoldListView = rvUnfoldListView;
    this.tvCountTips = tvCountTips;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the views
   * update on the next binding pass.
   */
  public abstract void setItem(@Nullable CommonlyUsedViewModel item);

  @Nullable
  public CommonlyUsedViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static HomeActivityEditCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is broken.
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static HomeActivityEditCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it. The type argument fixes the return type.
    return ViewDataBinding.<HomeActivityEditCommonBinding>inflateInternal(inflater, R.layout.home_activity_edit_common, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityEditCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is broken.
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static HomeActivityEditCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left detached and its layout params are not resolved
    // against a container.
    return ViewDataBinding.<HomeActivityEditCommonBinding>inflateInternal(inflater, R.layout.home_activity_edit_common, null, false, component);
  }

  public static HomeActivityEditCommonBinding bind(@NonNull View view) {
    // Wraps an existing view using the same default component that inflate uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is broken.
   * @deprecated
   */
  @Deprecated
  public static HomeActivityEditCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind pick the binding class for this layout. The cast holds only if the
    // view really came from home_activity_edit_common.
    return (HomeActivityEditCommonBinding)bind(component, view, R.layout.home_activity_edit_common);
  }
}
