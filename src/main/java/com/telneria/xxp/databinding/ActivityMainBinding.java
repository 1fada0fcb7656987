/*
 * Abstract binding for the activity_main layout that exposes its views as final fields; no binding
 * variable is declared here, so there is no model getter or setter. Subclasses locate the views
 * and pass them to the protected constructor. The static inflate and bind methods create or attach
 * a binding for R.layout.activity_main, and the shorter overloads use DataBindingUtil's default
 * component.
 */
package com.telneria.xxp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xxp.BottomTabView;
import com.telneria.xxp.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivPermission;

  @NonNull
  public final RelativeLayout layoutPermission;

  /**
   * layoutTab is typed as the project's BottomTabView rather than a framework widget, so callers
   * can use its own API directly.
   */
  @NonNull
  public final BottomTabView layoutTab;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final AppCompatTextView tvPermissionContent;

  @NonNull
  public final AppCompatTextView tvPermissionTitle;

  @NonNull
  public final TextView tvSetting;

  /**
   * Only stores references; _localFieldCount is passed straight to ViewDataBinding for observable
   * tracking.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCancel, AppCompatImageView ivPermission, RelativeLayout layoutPermission,
      BottomTabView layoutTab, LinearLayout llNotification, FrameLayout mainContent,
      AppCompatTextView tvPermissionContent, AppCompatTextView tvPermissionTitle,
      TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivPermission = ivPermission;
    this.layoutPermission = layoutPermission;
    this.layoutTab = layoutTab;
    this.llNotification = llNotification;
    this.mainContent = mainContent;
    this.tvPermissionContent = tvPermissionContent;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvSetting = tvSetting;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
