/*
 * Declares typed references to the views with ids in the activity_account_home layout, plus the
 * binding of an included view_account_item layout, and offers static factories that produce the
 * binding. The inflate overloads inflate the layout and return its binding, and bind wraps a view
 * that is already inflated; the overloads without a component argument pass DataBindingUtil's
 * default component. The concrete subclass ActivityAccountHomeBindingImpl locates the views and
 * hands them to the protected constructor, which stores them in these final fields.
 */
package com.lansavio.library.red.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lansavio.base.view.BaseToolbar;
import com.lansavio.library.red.R;
import com.lansavio.library.view.banner.BannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAccountHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountIsOpen;

  /**
   * The binding of the included view_account_item layout, not a plain view; that layout's own
   * views are reached through it.
   */
  @NonNull
  public final ViewAccountItemBinding accountShow;

  @NonNull
  public final BaseToolbar accountTitle;

  @NonNull
  public final TextView allProperty;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final TextView billDetail;

  @NonNull
  public final CheckBox imageEye;

  @NonNull
  public final LinearLayout incomeBill;

  @NonNull
  public final LinearLayout incomeSignFor;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView moreAccount;

  @NonNull
  public final LinearLayout noOpenHintLiner;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView textNoOpenHint;

  @NonNull
  public final TextView textProperty;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the subclass passes
   * 1, for accountShow.
   */
  protected ActivityAccountHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountIsOpen, ViewAccountItemBinding accountShow, BaseToolbar accountTitle,
      TextView allProperty, BannerView banner, TextView billDetail, CheckBox imageEye,
      LinearLayout incomeBill, LinearLayout incomeSignFor, ImageView ivMessage,
      TextView moreAccount, LinearLayout noOpenHintLiner, SmartRefreshLayout refreshView,
      RelativeLayout rlBanner, TextView textNoOpenHint, TextView textProperty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountIsOpen = accountIsOpen;
    this.accountShow = accountShow;
    // Makes this binding the container of the included one, so rebind requests from accountShow
    // are routed through this binding and carried out in its executeBindings.
    setContainedBinding(this.accountShow);
    this.accountTitle = accountTitle;
    this.allProperty = allProperty;
    this.banner = banner;
    this.billDetail = billDetail;
    this.imageEye = imageEye;
    this.incomeBill = incomeBill;
    this.incomeSignFor = incomeSignFor;
    this.ivMessage = ivMessage;
    this.moreAccount = moreAccount;
    this.noOpenHintLiner = noOpenHintLiner;
    this.refreshView = refreshView;
    this.rlBanner = rlBanner;
    this.textNoOpenHint = textNoOpenHint;
    this.textProperty = textProperty;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityAccountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // that layout.
    return ViewDataBinding.<ActivityAccountHomeBinding>inflateInternal(inflater, R.layout.activity_account_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static ActivityAccountHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountHomeBinding>inflateInternal(inflater, R.layout.activity_account_home, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_account_home instead of inflating a new
   * one.
   */
  @NonNull
  public static ActivityAccountHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAccountHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountHomeBinding)bind(component, view, R.layout.activity_account_home);
  }
}
