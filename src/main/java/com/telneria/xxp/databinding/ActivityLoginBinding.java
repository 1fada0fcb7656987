/*
 * Abstract data-binding class for the activity_login layout: it exposes the layout's named views
 * as final fields and holds the DemoViewModel bound as userLoginModel. ActivityLoginBindingImpl
 * supplies the constructor arguments and the setter, which stores the model and schedules a
 * rebind. The static inflate and bind methods create or attach a binding for
 * R.layout.activity_login. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.telneria.xxp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xxp.R;
import com.telneria.xxp.demo.DemoViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final AppCompatEditText edPhoneNumber;

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final EditText edVerificationCode;

  @NonNull
  public final FrameLayout flClearPhoneNumber;

  @NonNull
  public final FrameLayout flClearPwd;

  @NonNull
  public final FrameLayout flClearVerificationCode;

  @NonNull
  public final FrameLayout flEye;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final RelativeLayout rlVerificationCode;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVerificationCode;

  @NonNull
  public final TextView tvWelcomeToXqf;

  /**
   * Model read by the binding expressions; ActivityLoginBindingImpl's setUserLoginModel writes it,
   * and it stays null until that setter is called.
   */
  @Bindable
  protected DemoViewModel mUserLoginModel;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * slots the subclass registers, which is four in ActivityLoginBindingImpl.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, AppCompatEditText edPhoneNumber, EditText edPwd, EditText edVerificationCode,
      FrameLayout flClearPhoneNumber, FrameLayout flClearPwd, FrameLayout flClearVerificationCode,
      FrameLayout flEye, ImageView ivEye, LinearLayout llPwd, LinearLayout llVerificationCode,
      RelativeLayout rlPhoneNumber, RelativeLayout rlPwd, RelativeLayout rlVerificationCode,
      TextView tvForgetPwd, TextView tvHello, TextView tvPwdLogin, TextView tvTip,
      TextView tvVerificationCode, TextView tvWelcomeToXqf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.edPhoneNumber = edPhoneNumber;
    this.edPwd = edPwd;
    this.edVerificationCode = edVerificationCode;
    this.flClearPhoneNumber = flClearPhoneNumber;
    this.flClearPwd = flClearPwd;
    this.flClearVerificationCode = flClearVerificationCode;
    this.flEye = flEye;
    this.ivEye = ivEye;
    this.llPwd = llPwd;
    this.llVerificationCode = llVerificationCode;
    this.rlPhoneNumber = rlPhoneNumber;
    this.rlPwd = rlPwd;
    this.rlVerificationCode = rlVerificationCode;
    this.tvForgetPwd = tvForgetPwd;
    this.tvHello = tvHello;
    this.tvPwdLogin = tvPwdLogin;
    this.tvTip = tvTip;
    this.tvVerificationCode = tvVerificationCode;
    this.tvWelcomeToXqf = tvWelcomeToXqf;
  }

  /**
   * Implemented by ActivityLoginBindingImpl, which stores the model, marks it dirty and requests a
   * rebind. Null is accepted: loginType then reads as 0, so the verification-code row is shown and
   * the password row hidden.
   */
  public abstract void setUserLoginModel(@Nullable DemoViewModel userLoginModel);

  @Nullable
  public DemoViewModel getUserLoginModel() {
    return mUserLoginModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; attachToRoot has the usual
    // LayoutInflater meaning.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree; the cast relies on that tree having been inflated from
    // activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
