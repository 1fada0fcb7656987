/*
 * Typed access to layout_card_service_car: thirteen views held as final fields, plus a
 * CardListModel item variable. The views are a CarTopView, start and end ImageViews and TextViews,
 * two plain Views, a LinearLayout and three more TextViews. Each inflate and bind overload hands
 * this layout id to the library, which returns the implementation for it. That implementation must
 * pass the views in this constructor's parameter order and define setItem; getItem only returns
 * the stored model.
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
import com.telneria.common.view.CarTopView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class LayoutCardServiceCarBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView ctvView;

  @NonNull
  public final TextView ivEndAddress;

  @NonNull
  public final ImageView ivEndImg;

  @NonNull
  public final TextView ivEndText;

  @NonNull
  public final TextView ivStartAddress;

  @NonNull
  public final ImageView ivStartImg;

  @NonNull
  public final TextView ivStartText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineLast;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llButonLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @Bindable
  protected CardListModel mItem;

  /**
   * The parameters pair with the fields in declaration order; a caller that passes views in a
   * different order assigns them to the wrong fields.
   */
  protected LayoutCardServiceCarBinding(Object _bindingComponent, View _root, int _localFieldCount, CarTopView ctvView, TextView ivEndAddress, ImageView ivEndImg, TextView ivEndText, TextView ivStartAddress, ImageView ivStartImg, TextView ivStartText, View lineLast, View lineView, LinearLayout llButonLayout, TextView tvContent, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvView = ctvView;
    this.ivEndAddress = ivEndAddress;
    this.ivEndImg = ivEndImg;
    this.ivEndText = ivEndText;
    this.ivStartAddress = ivStartAddress;
    this.ivStartImg = ivStartImg;
    this.ivStartText = ivStartText;
    this.lineLast = lineLast;
    this.lineView = lineView;
    this.llButonLayout = llButonLayout;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  /**
   * The implementation decides how the stored model reaches the views.
   */
  public abstract void setItem(@Nullable CardListModel item);

  @Nullable
  public CardListModel getItem() {
    // Null until setItem is called with a non-null model.
    return mItem;
  }

  @NonNull
  public static LayoutCardServiceCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardServiceCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout params; the view is also added to root when attachToRoot is true.
    return ViewDataBinding.<LayoutCardServiceCarBinding>inflateInternal(inflater, R.layout.layout_card_service_car, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardServiceCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardServiceCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false: the inflated view has no parent and no parent-derived layout params.
    return ViewDataBinding.<LayoutCardServiceCarBinding>inflateInternal(inflater, R.layout.layout_card_service_car, null, false, component);
  }

  public static LayoutCardServiceCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardServiceCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root view of layout_card_service_car.
    return (LayoutCardServiceCarBinding)bind(component, view, R.layout.layout_card_service_car);
  }
}
