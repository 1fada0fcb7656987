/*
 * Declares the update-password binding's view model slot: the setter is left to the
 * implementation, and the getter returns whatever was last set, possibly null.
 */
package com.telneria.module_login.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_login.viewmodel.LoginViewModel;

/** Binding for R.layout.login_activity_update_password: the view model variable; the screen looks its views up by id. */
public abstract class LoginActivityUpdatePasswordBinding extends ViewDataBinding {

  protected LoginActivityUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Set through setMViewModel, whose notification uses the BR.mViewModel id.
   */
  @Bindable
  protected LoginViewModel mMViewModel;

  public abstract void setMViewModel(@Nullable LoginViewModel mViewModel);

  @Nullable
  public LoginViewModel getMViewModel() {
    return mMViewModel;
  }
}
