/*
 * Gives typed access to the eleven views of the login_activity_change_password layout and holds
 * its one layout variable, a LoginViewModel. The views are fixed by the constructor that the
 * concrete subclass calls. The view model is stored through the abstract setter, which the
 * subclass implements so that setting it also marks the binding dirty and schedules a rebind.
 * Static inflate and bind factories route through the overloads that take a component, which reach
 * ViewDataBinding with this layout's id and return the concrete subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.ToolBarView;
import com.telneria.module_login.R;
import com.telneria.module_login.viewmodel.LoginViewModel;

public abstract class LoginActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEye2;

  @NonNull
  public final ImageView ivPasswordClose;

  @NonNull
  public final View linePassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final ToolBarView tvLayout;

  @NonNull
  public final TextView tvTextName;

  @Bindable
  protected LoginViewModel mMViewModel;

  /**
   * The subclass passes _localFieldCount 1, reserving one slot for the observable text field it
   * watches.
   */
  protected LoginActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etPassword, EditText etPasswordAgain,
      ImageView ivClear, ImageView ivEye, ImageView ivEye2, ImageView ivPasswordClose,
      View linePassword, LinearLayout llPassword, ToolBarView tvLayout, TextView tvTextName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.ivClear = ivClear;
    this.ivEye = ivEye;
    this.ivEye2 = ivEye2;
    this.ivPasswordClose = ivPasswordClose;
    this.linePassword = linePassword;
    this.llPassword = llPassword;
    this.tvLayout = tvLayout;
    this.tvTextName = tvTextName;
  }

  /**
   * Callers should go through this setter: assigning mMViewModel directly would skip the dirty
   * flag and the rebind.
   */
  public abstract void setMViewModel(@Nullable LoginViewModel mViewModel);

  @Nullable
  public LoginViewModel getMViewModel() {
    return mMViewModel;
  }

  @NonNull
  public static LoginActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityChangePasswordBinding>inflateInternal(inflater, R.layout.login_activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view without parent layout parameters.
    return ViewDataBinding.<LoginActivityChangePasswordBinding>inflateInternal(inflater, R.layout.login_activity_change_password, null, false, component);
  }

  public static LoginActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated login_activity_change_password
    // layout, because the lookup is keyed on that layout id.
    return (LoginActivityChangePasswordBinding)bind(component, view, R.layout.login_activity_change_password);
  }
}
