/*
 * Gives typed access to the mine_activity_user_info layout and holds a bindable UserInfoViewModel.
 * The layout pairs a ConstraintLayout row with a TextView for each shown item, plus a toolbar and
 * one extra row container. Instances come from the static inflate overloads, which create the
 * layout, or from bind, which wraps an existing root. Every overload ends in ViewDataBinding with
 * this single layout resource. The view fields are final and set once in the constructor. The
 * model is set through the abstract setUserInfoViewModel and read back through
 * getUserInfoViewModel.
 */
package com.telneria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.ToolBarView;
import com.telneria.module_mine.R;
import com.telneria.module_mine.viewmodel.UserInfoViewModel;

public abstract class MineActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCompany;

  @NonNull
  public final ConstraintLayout clDepartmentName;

  @NonNull
  public final ConstraintLayout clEmploymentDate;

  @NonNull
  public final ConstraintLayout clIdCard;

  /**
   * A row container with no matching TextView field, unlike the other cl fields.
   */
  @NonNull
  public final ConstraintLayout clMySelfPage;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clPositionName;

  @NonNull
  public final ToolBarView toolbar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvEmploymentDate;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPositionName;

  /**
   * Null until setUserInfoViewModel runs; getUserInfoViewModel returns it unchanged, so readers
   * must allow null.
   */
  @Bindable
  protected UserInfoViewModel mUserInfoViewModel;

  /**
   * The sixteen views come in alphabetical order of field name (the cl rows, then toolbar, then
   * the tv texts). A concrete subclass must pass its casts in this same order.
   */
  protected MineActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCompany, ConstraintLayout clDepartmentName,
      ConstraintLayout clEmploymentDate, ConstraintLayout clIdCard, ConstraintLayout clMySelfPage,
      ConstraintLayout clName, ConstraintLayout clPhone, ConstraintLayout clPositionName,
      ToolBarView toolbar, TextView tvCompany, TextView tvDepartmentName, TextView tvEmploymentDate,
      TextView tvIdCard, TextView tvName, TextView tvPhone, TextView tvPositionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCompany = clCompany;
    this.clDepartmentName = clDepartmentName;
    this.clEmploymentDate = clEmploymentDate;
    this.clIdCard = clIdCard;
    this.clMySelfPage = clMySelfPage;
    this.clName = clName;
    this.clPhone = clPhone;
    this.clPositionName = clPositionName;
    this.toolbar = toolbar;
    this.tvCompany = tvCompany;
    this.tvDepartmentName = tvDepartmentName;
    this.tvEmploymentDate = tvEmploymentDate;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPositionName = tvPositionName;
  }

  /**
   * Abstract so the concrete subclass decides how storing the model relates to pending bindings.
   */
  public abstract void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel);

  @Nullable
  public UserInfoViewModel getUserInfoViewModel() {
    return mUserInfoViewModel;
  }

  @NonNull
  public static MineActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MineActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityUserInfoBinding>inflateInternal(inflater, R.layout.mine_activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MineActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityUserInfoBinding>inflateInternal(inflater, R.layout.mine_activity_user_info, null, false, component);
  }

  public static MineActivityUserInfoBinding bind(@NonNull View view) {
    // The view should be the root of mine_activity_user_info, because the layout resource passed
    // on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static MineActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first, as the ViewDataBinding helper expects, and the result is cast to
    // this type.
    return (MineActivityUserInfoBinding)bind(component, view, R.layout.mine_activity_user_info);
  }
}
