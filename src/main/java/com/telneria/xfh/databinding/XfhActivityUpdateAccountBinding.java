/*
 * Holds the ten id views of xfh_activity_update_account as final public fields and offers static
 * entry points that inflate the layout or bind an existing view. The concrete binding finds the
 * views and passes them to the protected constructor in a fixed order, while inflate and bind
 * resolve the binding class from the layout id through the default DataBindingComponent.
 */
package com.telneria.xfh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.R;

/** Binding of xfh_activity_update_account, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityUpdateAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.EditText etPsd;

  @NonNull
  public final android.widget.EditText etTel;

  @NonNull
  public final android.widget.EditText etTelOld;

  @NonNull
  public final android.widget.ImageView ivGoBack;

  @NonNull
  public final android.widget.ImageView ivSwitch;

  @NonNull
  public final android.widget.LinearLayout llLogin;

  @NonNull
  public final android.widget.LinearLayout llOld;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvGetCode;

  /**
   * Argument order must follow this parameter list exactly: the four EditText, two ImageView, two
   * LinearLayout and two TextView parameters each share a type, so a swap would still compile.
   * _localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  protected XfhActivityUpdateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etCode, android.widget.EditText etPsd, android.widget.EditText etTel, android.widget.EditText etTelOld, android.widget.ImageView ivGoBack, android.widget.ImageView ivSwitch, android.widget.LinearLayout llLogin, android.widget.LinearLayout llOld, android.widget.TextView tvConfirm, android.widget.TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPsd = etPsd;
    this.etTel = etTel;
    this.etTelOld = etTelOld;
    this.ivGoBack = ivGoBack;
    this.ivSwitch = ivSwitch;
    this.llLogin = llLogin;
    this.llOld = llOld;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static XfhActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new root is returned unattached, but a non-null root still
    // supplies its layout params.
    return ViewDataBinding.<XfhActivityUpdateAccountBinding>inflateInternal(inflater, R.layout.xfh_activity_update_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  public static XfhActivityUpdateAccountBinding bind(@NonNull View view) {
    // Expects a view already inflated from xfh_activity_update_account, since the cast assumes the
    // returned binding belongs to that layout.
    return (XfhActivityUpdateAccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_update_account);
  }
}
