package com.telneria.module_login.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.login_activity_update_password: no variables; the screen looks its views up by id. */
public abstract class LoginActivityUpdatePasswordBinding extends ViewDataBinding {

  protected LoginActivityUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
