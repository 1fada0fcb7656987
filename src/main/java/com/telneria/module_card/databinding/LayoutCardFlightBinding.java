/*
 * Declares typed handles for the layout_card_flight views and a bindable CardListModel. It also
 * gives static entry points that either inflate that layout or attach to a view already inflated
 * from it. Each overload without a component fills in DataBindingUtil's default component and
 * delegates to its deprecated twin. That twin calls ViewDataBinding's inflateInternal or bind with
 * R.layout.layout_card_flight. LayoutCardFlightBindingImpl fills in setItem and supplies the views
 * in the constructor's fixed order.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class LayoutCardFlightBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView ctvViewTrain;

  @NonNull
  public final ImageView ivToImg;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBoardState;

  @NonNull
  public final TextView tvDataDetails;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @Bindable
  protected CardListModel mItem;

  /**
   * Parameter order must match the argument list in LayoutCardFlightBindingImpl, which picks views
   * by slot index. Most parameters are TextViews, so a swap still compiles but binds the wrong
   * view.
   */
  protected LayoutCardFlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarTopView ctvViewTrain, ImageView ivToImg, View lineView, TextView tvAll,
      TextView tvBoardState, TextView tvDataDetails, TextView tvEndCity, TextView tvEndDate,
      TextView tvEndTime, TextView tvFlightInfo, TextView tvLeft, TextView tvRight,
      TextView tvStartCity, TextView tvStartDate, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvViewTrain = ctvViewTrain;
    this.ivToImg = ivToImg;
    this.lineView = lineView;
    this.tvAll = tvAll;
    this.tvBoardState = tvBoardState;
    this.tvDataDetails = tvDataDetails;
    this.tvEndCity = tvEndCity;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvFlightInfo = tvFlightInfo;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvStartCity = tvStartCity;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Abstract, so the subclass can pair storing mItem with setting its dirty bit and requesting a
   * rebind.
   */
  public abstract void setItem(@Nullable CardListModel Item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutCardFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardFlightBinding>inflateInternal(inflater, R.layout.layout_card_flight, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view is created detached, and a parent's layout params are
    // not applied.
    return ViewDataBinding.<LayoutCardFlightBinding>inflateInternal(inflater, R.layout.layout_card_flight, null, false, component);
  }

  public static LayoutCardFlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardFlightBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating. The layout id selects the binding for this
    // layout, and the result is cast to this type.
    return (LayoutCardFlightBinding)bind(component, view, R.layout.layout_card_flight);
  }
}
