/*
 * Gives typed access to the views of the mine_activity_cancel_confirm layout and holds a bindable
 * CancelViewModel. Callers get an instance from a static inflate method, which creates the layout,
 * or from bind, which wraps a view that is already inflated. Every overload ends in
 * ViewDataBinding's inflateInternal or bind with the same layout resource. The view fields are
 * final and set once in the constructor. The view model is stored by the concrete subclass's
 * setViewModel and read back through getViewModel.
 */
package com.telneria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telneria.module_mine.R;
import com.telneria.module_mine.viewmodel.CancelViewModel;

public abstract class MineActivityCancelConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ToolBarView confirmToolbar;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivPasswordClose;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPasswordHint;

  /**
   * Stays null until setViewModel is called, and getViewModel returns it as is, so readers must
   * handle null.
   */
  @Bindable
  protected CancelViewModel mViewModel;

  /**
   * The seven views come in alphabetical order of field name, already looked up by the subclass.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected MineActivityCancelConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBarView confirmToolbar, EditText etPassword, ImageView ivEye, ImageView ivPasswordClose,
      LinearLayout llPassword, TextView tvLogin, TextView tvPasswordHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmToolbar = confirmToolbar;
    this.etPassword = etPassword;
    this.ivEye = ivEye;
    this.ivPasswordClose = ivPasswordClose;
    this.llPassword = llPassword;
    this.tvLogin = tvLogin;
    this.tvPasswordHint = tvPasswordHint;
  }

  /**
   * Abstract so the concrete subclass owns how a new model is stored;
   * MineActivityCancelConfirmBindingImpl only assigns mViewModel.
   */
  public abstract void setViewModel(@Nullable CancelViewModel viewModel);

  @Nullable
  public CancelViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil; with attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static MineActivityCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MineActivityCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityCancelConfirmBinding>inflateInternal(inflater, R.layout.mine_activity_cancel_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static MineActivityCancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MineActivityCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityCancelConfirmBinding>inflateInternal(inflater, R.layout.mine_activity_cancel_confirm, null, false, component);
  }

  /**
   * The view is expected to be the root of mine_activity_cancel_confirm, since the layout resource
   * passed on is fixed.
   */
  public static MineActivityCancelConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static MineActivityCancelConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MineActivityCancelConfirmBinding)bind(component, view, R.layout.mine_activity_cancel_confirm);
  }
}
