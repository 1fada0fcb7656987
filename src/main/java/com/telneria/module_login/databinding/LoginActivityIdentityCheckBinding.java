/*
 * Gives typed access to the eight views of the login_activity_identity_check layout through final
 * fields set by the constructor. The static inflate and bind factories pass DataBindingUtil's
 * default component on to the overloads that take one. Those overloads hand this layout's id to
 * ViewDataBinding, which returns the concrete subclass. No layout variables are declared, so the
 * binding holds only view references.
 */
package com.telneria.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.ToolBarView;
import com.telneria.module_login.R;

public abstract class LoginActivityIdentityCheckBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etIdentity;

  @NonNull
  public final EditText etVerCode;

  @NonNull
  public final View linePassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final ToolBarView tvLayout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVerCode;

  /**
   * Called by the concrete subclass with each view already cast from its bindings slot;
   * _localFieldCount is 0 for this layout.
   */
  protected LoginActivityIdentityCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, EditText etIdentity, EditText etVerCode,
      View linePassword, LinearLayout llPassword, ToolBarView tvLayout, TextView tvPhone,
      TextView tvVerCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etIdentity = etIdentity;
    this.etVerCode = etVerCode;
    this.linePassword = linePassword;
    this.llPassword = llPassword;
    this.tvLayout = tvLayout;
    this.tvPhone = tvPhone;
    this.tvVerCode = tvVerCode;
  }

  @NonNull
  public static LoginActivityIdentityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityIdentityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityIdentityCheckBinding>inflateInternal(inflater, R.layout.login_activity_identity_check, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityIdentityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityIdentityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root without parent layout
    // parameters.
    return ViewDataBinding.<LoginActivityIdentityCheckBinding>inflateInternal(inflater, R.layout.login_activity_identity_check, null, false, component);
  }

  public static LoginActivityIdentityCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityIdentityCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated login_activity_identity_check
    // layout, because the lookup is keyed on that layout id.
    return (LoginActivityIdentityCheckBinding)bind(component, view, R.layout.login_activity_identity_check);
  }
}
