/*
 * Gives typed access to the sixteen views of the login_activity_login layout and declares one
 * layout variable, a LoginViewModel. The views are fixed by the constructor and exposed as final
 * fields. The view model is held in a @Bindable field that is written only through the abstract
 * setViewModel, so what setting it does depends on the implementing class. Static inflate and bind
 * factories pass the default component on to overloads that reach ViewDataBinding with this
 * layout's id.
 */
package com.telneria.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_login.R;
import com.telneria.module_login.viewmodel.LoginViewModel;

public abstract class LoginActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCode;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivPasswordClose;

  @NonNull
  public final View linePassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llTreaty;

  @NonNull
  public final TextView tvAutoRegister;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVerifyRegister;

  /**
   * Here the variable and its accessors are named viewModel, so the layout binds it under that
   * name rather than the mViewModel name used by the change-password binding.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * A subclass passes each view after finding it in the inflated tree; _localFieldCount sets how
   * many observable slots the base class reserves.
   */
  protected LoginActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCode, AppCompatCheckBox checkbox, EditText etPassword, EditText etPhone,
      ImageView ivClear, ImageView ivEye, ImageView ivPasswordClose, View linePassword,
      LinearLayout llPassword, LinearLayout llTreaty, TextView tvAutoRegister, TextView tvCodeLogin,
      TextView tvForgetPassword, TextView tvPasswordLogin, TextView tvUserAgreement,
      TextView tvVerifyRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.checkbox = checkbox;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivClear = ivClear;
    this.ivEye = ivEye;
    this.ivPasswordClose = ivPasswordClose;
    this.linePassword = linePassword;
    this.llPassword = llPassword;
    this.llTreaty = llTreaty;
    this.tvAutoRegister = tvAutoRegister;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVerifyRegister = tvVerifyRegister;
  }

  /**
   * Abstract here, so the implementing class decides how storing the view model marks the binding
   * for a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityLoginBinding>inflateInternal(inflater, R.layout.login_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root without parent layout
    // parameters.
    return ViewDataBinding.<LoginActivityLoginBinding>inflateInternal(inflater, R.layout.login_activity_login, null, false, component);
  }

  public static LoginActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated login_activity_login layout,
    // because the lookup is keyed on that layout id.
    return (LoginActivityLoginBinding)bind(component, view, R.layout.login_activity_login);
  }
}
