/*
 * Declares typed references to the ten views with ids in the activity_account_list layout: a
 * BaseToolbar, a SmartRefreshLayout, four LinearLayouts, two CheckBoxes and two RecyclerViews. It
 * also provides static factories that produce the binding. The inflate overloads inflate the
 * layout, bind wraps a view that is already inflated, and the overloads without a component
 * argument pass DataBindingUtil's default component. ActivityAccountListBindingImpl locates the
 * views and passes them to the protected constructor, which only stores them.
 */
package com.lansavio.library.red.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.base.view.BaseToolbar;
import com.lansavio.library.red.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAccountListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox accountNotOpenArrow;

  @NonNull
  public final LinearLayout accountNotOpenLayout;

  @NonNull
  public final RecyclerView accountNotOpenList;

  @NonNull
  public final LinearLayout accountNotOpenTitle;

  @NonNull
  public final CheckBox accountOpenArrow;

  @NonNull
  public final LinearLayout accountOpenedLabel;

  @NonNull
  public final LinearLayout accountOpenedLayout;

  @NonNull
  public final RecyclerView accountOpenedList;

  @NonNull
  public final BaseToolbar accountTitle;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout watches no observable fields.
   */
  protected ActivityAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox accountNotOpenArrow, LinearLayout accountNotOpenLayout,
      RecyclerView accountNotOpenList, LinearLayout accountNotOpenTitle, CheckBox accountOpenArrow,
      LinearLayout accountOpenedLabel, LinearLayout accountOpenedLayout,
      RecyclerView accountOpenedList, BaseToolbar accountTitle, SmartRefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNotOpenArrow = accountNotOpenArrow;
    this.accountNotOpenLayout = accountNotOpenLayout;
    this.accountNotOpenList = accountNotOpenList;
    this.accountNotOpenTitle = accountNotOpenTitle;
    this.accountOpenArrow = accountOpenArrow;
    this.accountOpenedLabel = accountOpenedLabel;
    this.accountOpenedLayout = accountOpenedLayout;
    this.accountOpenedList = accountOpenedList;
    this.accountTitle = accountTitle;
    this.refreshView = refreshView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_account_list by its resource id and returns the binding
    // created for it.
    return ViewDataBinding.<ActivityAccountListBinding>inflateInternal(inflater, R.layout.activity_account_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountListBinding>inflateInternal(inflater, R.layout.activity_account_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_account_list instead of inflating a new
   * one.
   */
  @NonNull
  public static ActivityAccountListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAccountListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountListBinding)bind(component, view, R.layout.activity_account_list);
  }
}
