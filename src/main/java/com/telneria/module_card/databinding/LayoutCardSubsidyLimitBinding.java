/*
 * Exposes the fifteen views of layout_card_subsidy_limit as typed public fields and holds one
 * nullable CardListModel item. The static inflate overloads build the view tree from
 * R.layout.layout_card_subsidy_limit, and the bind overloads wrap a tree that already exists. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * so every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind. setItem is
 * abstract; LayoutCardSubsidyLimitBindingImpl implements it.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_card.R;

public abstract class LayoutCardSubsidyLimitBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned. The subclass passes
   * the view found for the matching R.id; for example, ivDetail comes from slot 1 of the mapped
   * bindings and tvTitle from slot 15.
   */
  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvPercent1;

  @NonNull
  public final TextView tvPercent2;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last model given to setItem. It stays null until then, and getItem returns it as is.
   */
  @Bindable
  protected com.telneria.module_card.model.CardListModel mItem;

  /**
   * The views arrive in a fixed order that must match the casts in
   * LayoutCardSubsidyLimitBindingImpl. Swapping two arguments of the same type, such as tvMoney1
   * and tvMoney2, still compiles but wires each field to the other view.
   */
  protected LayoutCardSubsidyLimitBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDetail, ImageView ivLogo1, ImageView ivLogo2, ImageView ivShow, LinearLayout llDetail, TextView tip1, TextView tip2, TextView tvDetail, TextView tvMoney1, TextView tvMoney2, TextView tvPercent1, TextView tvPercent2, TextView tvSubTitle, TextView tvTime, TextView tvTitle) {
    // The subclass passes 0 for _localFieldCount, so the parent tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetail = ivDetail;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.ivShow = ivShow;
    this.llDetail = llDetail;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tvDetail = tvDetail;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable com.telneria.module_card.model.CardListModel item);

  /**
   * Returns the stored model, or null if setItem has not stored one.
   */
  @Nullable
  public com.telneria.module_card.model.CardListModel getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, the new tree is not added to root, but root still supplies the layout
   * parameters for its top view.
   */
  @NonNull
  public static LayoutCardSubsidyLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This form lets callers pass their own binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static LayoutCardSubsidyLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardSubsidyLimitBinding>inflateInternal(inflater, R.layout.layout_card_subsidy_limit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static LayoutCardSubsidyLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardSubsidyLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardSubsidyLimitBinding>inflateInternal(inflater, R.layout.layout_card_subsidy_limit, null, false, component);
  }

  public static LayoutCardSubsidyLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardSubsidyLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding the library returns for this layout id is
    // of another class.
    return (LayoutCardSubsidyLimitBinding)bind(component, view, R.layout.layout_card_subsidy_limit);
  }
}
