/*
 * Declares typed handles for views in the layout_card_lbs layout and a bindable CardListModel. It
 * also gives static entry points that inflate that layout or attach to a view already inflated
 * from it. Overloads without a component fill in DataBindingUtil's default component and delegate
 * to deprecated twins. Those twins call ViewDataBinding's inflateInternal or bind with
 * R.layout.layout_card_lbs. This class only stores the views and the item; how the item reaches
 * the views is left to whatever subclass implements setItem.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class LayoutCardLbsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLocalApproval;

  @NonNull
  public final TextView btnLocalDetails;

  /**
   * conLocalCityTravel is a ConstraintLayout, but constraintLayoutApproval and
   * llConstraintLayoutApproval are both LinearLayouts. Code that casts them or sets their layout
   * params must follow the declared types, not the names.
   */
  @NonNull
  public final ConstraintLayout conLocalCityTravel;

  @NonNull
  public final LinearLayout constraintLayoutApproval;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcAddressLine21;

  @NonNull
  public final ImageView ivWenhao;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llConstraintLayoutApproval;

  /**
   * Typed as Lottie's LottieAnimationView, so its animation methods are available without a cast.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RelativeLayout rlCityTravel;

  @NonNull
  public final TextView tvLocalAdd;

  @NonNull
  public final TextView tvLocalAddBottom;

  @NonNull
  public final TextView tvLocalAddTitle;

  @NonNull
  public final TextView tvLocalCityDestination;

  @NonNull
  public final TextView tvLocalCitySource;

  @NonNull
  public final TextView tvLocalDestination;

  @NonNull
  public final TextView tvLocalGooutMoney;

  @NonNull
  public final TextView tvLocalGooutMoneyTitle;

  @NonNull
  public final TextView tvLocalGooutTime;

  @NonNull
  public final TextView tvLocalGooutTimeTitle;

  @NonNull
  public final TextView tvLocalHint;

  @NonNull
  public final TextView tvLocalSource;

  @NonNull
  public final TextView tvRoute1;

  @NonNull
  public final TextView tvWeather;

  /**
   * viewBegin, viewDotLine and viewEnd are plain Views, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View viewBegin;

  @NonNull
  public final View viewDotLine;

  @NonNull
  public final View viewEnd;

  @Bindable
  protected CardListModel mItem;

  /**
   * Parameters run alphabetically by field name, and a subclass must pass views in exactly this
   * order. Many neighbours share the TextView type, so a swap still compiles but binds the wrong
   * view.
   */
  protected LayoutCardLbsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLocalApproval, TextView btnLocalDetails, ConstraintLayout conLocalCityTravel,
      LinearLayout constraintLayoutApproval, ImageView ivCheck, ImageView ivDelete,
      ImageView ivIcAddressLine21, ImageView ivWenhao, LinearLayout llButton,
      LinearLayout llConstraintLayoutApproval, LottieAnimationView lottieAnimationView,
      RelativeLayout rlCityTravel, TextView tvLocalAdd, TextView tvLocalAddBottom,
      TextView tvLocalAddTitle, TextView tvLocalCityDestination, TextView tvLocalCitySource,
      TextView tvLocalDestination, TextView tvLocalGooutMoney, TextView tvLocalGooutMoneyTitle,
      TextView tvLocalGooutTime, TextView tvLocalGooutTimeTitle, TextView tvLocalHint,
      TextView tvLocalSource, TextView tvRoute1, TextView tvWeather, View viewBegin,
      View viewDotLine, View viewEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocalApproval = btnLocalApproval;
    this.btnLocalDetails = btnLocalDetails;
    this.conLocalCityTravel = conLocalCityTravel;
    this.constraintLayoutApproval = constraintLayoutApproval;
    this.ivCheck = ivCheck;
    this.ivDelete = ivDelete;
    this.ivIcAddressLine21 = ivIcAddressLine21;
    this.ivWenhao = ivWenhao;
    this.llButton = llButton;
    this.llConstraintLayoutApproval = llConstraintLayoutApproval;
    this.lottieAnimationView = lottieAnimationView;
    this.rlCityTravel = rlCityTravel;
    this.tvLocalAdd = tvLocalAdd;
    this.tvLocalAddBottom = tvLocalAddBottom;
    this.tvLocalAddTitle = tvLocalAddTitle;
    this.tvLocalCityDestination = tvLocalCityDestination;
    this.tvLocalCitySource = tvLocalCitySource;
    this.tvLocalDestination = tvLocalDestination;
    this.tvLocalGooutMoney = tvLocalGooutMoney;
    this.tvLocalGooutMoneyTitle = tvLocalGooutMoneyTitle;
    this.tvLocalGooutTime = tvLocalGooutTime;
    this.tvLocalGooutTimeTitle = tvLocalGooutTimeTitle;
    this.tvLocalHint = tvLocalHint;
    this.tvLocalSource = tvLocalSource;
    this.tvRoute1 = tvRoute1;
    this.tvWeather = tvWeather;
    this.viewBegin = viewBegin;
    this.viewDotLine = viewDotLine;
    this.viewEnd = viewEnd;
  }

  /**
   * Declared abstract, so this class never stores an item itself; the implementing subclass
   * decides whether assigning it also schedules a rebind.
   */
  public abstract void setItem(@Nullable CardListModel Item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutCardLbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardLbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_card_lbs under root; attachToRoot decides whether the new view is added to
    // root, as with LayoutInflater.
    return ViewDataBinding.<LayoutCardLbsBinding>inflateInternal(inflater, R.layout.layout_card_lbs, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardLbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardLbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view is created detached, and a parent's layout params are
    // not applied.
    return ViewDataBinding.<LayoutCardLbsBinding>inflateInternal(inflater, R.layout.layout_card_lbs, null, false, component);
  }

  public static LayoutCardLbsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardLbsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view rather than inflating. The layout id selects the binding for this
    // layout, and the result is cast to this type.
    return (LayoutCardLbsBinding)bind(component, view, R.layout.layout_card_lbs);
  }
}
