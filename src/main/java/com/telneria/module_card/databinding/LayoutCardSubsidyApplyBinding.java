/*
 * Declares the view handles for the subsidy apply card layout, plus a bindable CardListModel slot.
 * The views are six AppCompatImageView icons, one plain ImageView, one LinearLayout, two
 * RelativeLayout containers and eleven text views. The static inflate and bind methods use
 * R.layout.layout_card_subsidy_apply, with the default DataBindingComponent when none is given.
 * The binding comes back typed as this class, and callers fill the views through its public
 * fields.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class LayoutCardSubsidyApplyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivDetail;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * This is the only image typed as a plain ImageView rather than AppCompatImageView, so the slot
   * a subclass casts for it must match that type.
   */
  @NonNull
  public final ImageView ivTravelArrow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvFromCity;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTripAmount;

  @NonNull
  public final TextView tvTripAmountTip;

  @NonNull
  public final TextView tvTripTime;

  @NonNull
  public final TextView tvTripTimeTip;

  /**
   * Stays null until a subclass's setItem stores a model.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * All 21 views are assigned by position. A subclass that passes them in another order would bind
   * the wrong views of the same type without any compile error.
   */
  protected LayoutCardSubsidyApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAvatar, AppCompatImageView ivDetail,
      AppCompatImageView ivEye, AppCompatImageView ivIcon, AppCompatImageView ivResult,
      AppCompatImageView ivRight, ImageView ivTravelArrow, LinearLayout llDetail,
      RelativeLayout rlAmount, RelativeLayout rlAvatar, TextView tvAmount, TextView tvDetail,
      TextView tvEndCity, TextView tvFromCity, TextView tvSubTitle, TextView tvTime,
      TextView tvTitle, TextView tvTripAmount, TextView tvTripAmountTip, TextView tvTripTime,
      TextView tvTripTimeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivDetail = ivDetail;
    this.ivEye = ivEye;
    this.ivIcon = ivIcon;
    this.ivResult = ivResult;
    this.ivRight = ivRight;
    this.ivTravelArrow = ivTravelArrow;
    this.llDetail = llDetail;
    this.rlAmount = rlAmount;
    this.rlAvatar = rlAvatar;
    this.tvAmount = tvAmount;
    this.tvDetail = tvDetail;
    this.tvEndCity = tvEndCity;
    this.tvFromCity = tvFromCity;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTripAmount = tvTripAmount;
    this.tvTripAmountTip = tvTripAmountTip;
    this.tvTripTime = tvTripTime;
    this.tvTripTimeTip = tvTripTimeTip;
  }

  /**
   * Whether storing the item also refreshes any views is up to each subclass.
   */
  public abstract void setItem(@Nullable CardListModel item);

  /**
   * Returns null until setItem has stored a model.
   */
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutCardSubsidyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true, the inflated view is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardSubsidyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardSubsidyApplyBinding>inflateInternal(inflater, R.layout.layout_card_subsidy_apply, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardSubsidyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardSubsidyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCardSubsidyApplyBinding>inflateInternal(inflater, R.layout.layout_card_subsidy_apply, null, false, component);
  }

  public static LayoutCardSubsidyApplyBinding bind(@NonNull View view) {
    // The view must have been inflated from this layout, because the result is cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardSubsidyApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCardSubsidyApplyBinding)bind(component, view, R.layout.layout_card_subsidy_apply);
  }
}
