/*
 * Gives typed access to the views of the login_activity_authencation layout through ten view
 * fields set once at construction, plus static inflate and bind factories. Each factory without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
 * That overload hands this layout's id to ViewDataBinding's inflateInternal or bind, which builds
 * the concrete subclass whose constructor fills the fields. No layout variables are declared, so
 * the binding carries only view references.
 */
package com.telneria.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.ToolBarView;
import com.telneria.module_login.R;

public abstract class LoginActivityAuthencationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivGraph;

  @NonNull
  public final View linePassword;

  @NonNull
  public final LinearLayout llAuthentication;

  @NonNull
  public final LinearLayout llGraph;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGraph;

  @NonNull
  public final ToolBarView tvLayout;

  @NonNull
  public final TextView tvText;

  /**
   * Called by the concrete subclass after it has found each view in the inflated tree;
   * _localFieldCount is the number of observable slots the base class reserves, 0 for this layout.
   */
  protected LoginActivityAuthencationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAuthentication, ImageView ivGraph, View linePassword,
      LinearLayout llAuthentication, LinearLayout llGraph, TextView tvAuthentication,
      TextView tvCode, TextView tvGraph, ToolBarView tvLayout, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuthentication = ivAuthentication;
    this.ivGraph = ivGraph;
    this.linePassword = linePassword;
    this.llAuthentication = llAuthentication;
    this.llGraph = llGraph;
    this.tvAuthentication = tvAuthentication;
    this.tvCode = tvCode;
    this.tvGraph = tvGraph;
    this.tvLayout = tvLayout;
    this.tvText = tvText;
  }

  @NonNull
  public static LoginActivityAuthencationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityAuthencationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityAuthencationBinding>inflateInternal(inflater, R.layout.login_activity_authencation, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityAuthencationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityAuthencationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that has no parent layout
    // parameters.
    return ViewDataBinding.<LoginActivityAuthencationBinding>inflateInternal(inflater, R.layout.login_activity_authencation, null, false, component);
  }

  public static LoginActivityAuthencationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityAuthencationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated login_activity_authencation layout,
    // because the lookup is keyed on that layout id.
    return (LoginActivityAuthencationBinding)bind(component, view, R.layout.login_activity_authencation);
  }
}
