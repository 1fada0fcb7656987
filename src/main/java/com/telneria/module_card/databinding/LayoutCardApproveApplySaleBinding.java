/*
 * Declares the binding type for the approve-apply-sale layout: one public final field for each
 * view with an id in that layout, plus a bindable CardApplySaleModel item. Instances come from the
 * static inflate and bind methods, which go through ViewDataBinding with the layout resource and a
 * binding component. A concrete subclass fills the view fields in its constructor and implements
 * setItem. Callers read the views directly from the fields and set or read the model through
 * setItem and getItem.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardApplySaleModel;

public abstract class LayoutCardApproveApplySaleBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ctvView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvAllMoneyTitle;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvExpectanceTime;

  @NonNull
  public final TextView tvExpectanceTimeTitle;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final View vLine;

  /**
   * Held for subclasses and returned by getItem; it is null until setItem stores a value.
   */
  @Bindable
  protected CardApplySaleModel mItem;

  /**
   * Each passed view is stored once, and the fields are final, so a binding keeps the same view
   * objects for its whole life.
   */
  protected LayoutCardApproveApplySaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ctvView, ImageView ivRight, LinearLayout llTags,
      RecyclerView rcvData, TextView tvAllMoney, TextView tvAllMoneyTitle, TextView tvCollect,
      TextView tvComment, TextView tvExpectanceTime, TextView tvExpectanceTimeTitle,
      TextView tvGoodsName, TextView tvName, TextView tvShare, TextView tvStar, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvView = ctvView;
    this.ivRight = ivRight;
    this.llTags = llTags;
    this.rcvData = rcvData;
    this.tvAllMoney = tvAllMoney;
    this.tvAllMoneyTitle = tvAllMoneyTitle;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvExpectanceTime = tvExpectanceTime;
    this.tvExpectanceTimeTitle = tvExpectanceTimeTitle;
    this.tvGoodsName = tvGoodsName;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvStar = tvStar;
    this.vLine = vLine;
  }

  /**
   * Subclasses decide what storing the item does; the subclass in this document only assigns
   * mItem.
   */
  public abstract void setItem(@Nullable CardApplySaleModel item);

  @Nullable
  public CardApplySaleModel getItem() {
    return mItem;
  }

  /**
   * Uses the default component set through DataBindingUtil. With attachToRoot false, root only
   * supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static LayoutCardApproveApplySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardApproveApplySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardApproveApplySaleBinding>inflateInternal(inflater, R.layout.layout_card_approve_apply_sale, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view gets no layout parameters from a container
   * until it is added somewhere.
   */
  @NonNull
  public static LayoutCardApproveApplySaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardApproveApplySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCardApproveApplySaleBinding>inflateInternal(inflater, R.layout.layout_card_approve_apply_sale, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of this layout, again using the default
   * component.
   */
  @NonNull
  public static LayoutCardApproveApplySaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardApproveApplySaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCardApproveApplySaleBinding)bind(component, view, R.layout.layout_card_approve_apply_sale);
  }
}
