/*
 * Declares the view handles for the subsidy amount card layout: four image views, two progress
 * bars and eleven text views, plus a bindable CardListModel slot. All of the views are final and
 * are set once by the protected constructor. Callers get an instance through the static inflate or
 * bind methods, which use R.layout.layout_card_subsidy_amount and the default DataBindingComponent
 * when none is given. Callers then read the public view fields directly. The subclass that passes
 * the views in decides which view fills which field.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.TextProgressBar;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class LayoutCardSubsidyAmountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDetail;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivShow;

  /**
   * Both progress fields are TextProgressBar views from com.telneria.common.view.
   */
  @NonNull
  public final TextProgressBar proMealTonic;

  @NonNull
  public final TextProgressBar proTravelSubsidy;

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
  public final TextView tvMoneyText;

  @NonNull
  public final TextView tvSheyu;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until a subclass's setItem stores a model; getItem only returns it.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * The views are taken by position, so a subclass must pass them in exactly this order. Swapping
   * two TextView arguments would still compile but would bind the wrong views.
   */
  protected LayoutCardSubsidyAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivDetail, AppCompatImageView ivIcon,
      AppCompatImageView ivRight, AppCompatImageView ivShow, TextProgressBar proMealTonic,
      TextProgressBar proTravelSubsidy, TextView tip1, TextView tip2, TextView tvDetail,
      TextView tvMoney1, TextView tvMoney2, TextView tvMoneyText, TextView tvSheyu,
      TextView tvSubTitle, TextView tvSubTitle1, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetail = ivDetail;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.ivShow = ivShow;
    this.proMealTonic = proMealTonic;
    this.proTravelSubsidy = proTravelSubsidy;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tvDetail = tvDetail;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvMoneyText = tvMoneyText;
    this.tvSheyu = tvSheyu;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Each subclass decides whether storing the item also updates any views.
   */
  public abstract void setItem(@Nullable CardListModel item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutCardSubsidyAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, which is null
    // unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardSubsidyAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardSubsidyAmountBinding>inflateInternal(inflater, R.layout.layout_card_subsidy_amount, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardSubsidyAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere, so the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardSubsidyAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCardSubsidyAmountBinding>inflateInternal(inflater, R.layout.layout_card_subsidy_amount, null, false, component);
  }

  /**
   * The view must have been inflated from this layout, because the result is cast to this class.
   */
  public static LayoutCardSubsidyAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardSubsidyAmountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCardSubsidyAmountBinding)bind(component, view, R.layout.layout_card_subsidy_amount);
  }
}
