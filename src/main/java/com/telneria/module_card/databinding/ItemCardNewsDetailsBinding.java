/*
 * Declares the image view and two text views of the news details item layout, and a bindable
 * CardNewsDetails slot that a subclass fills through setItem. Static inflate and bind overloads
 * without a component use DataBindingUtil's default component. They route to ViewDataBinding with
 * R.layout.item_card_news_details.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardNewsDetails;

public abstract class ItemCardNewsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView tvFunName;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is null until setItem runs; getItem returns it as stored.
   */
  @Bindable
  protected CardNewsDetails mItem;

  /**
   * The views arrive already cast. _localFieldCount is how many observable fields the subclass
   * tracks.
   */
  protected ItemCardNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivImg, TextView tvFunName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvFunName = tvFunName;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete subclass decides whether storing an item also schedules a rebind.
   */
  public abstract void setItem(@Nullable CardNewsDetails Item);

  @Nullable
  public CardNewsDetails getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCardNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemCardNewsDetailsBinding>inflateInternal(inflater, R.layout.item_card_news_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardNewsDetailsBinding>inflateInternal(inflater, R.layout.item_card_news_details, null, false, component);
  }

  public static ItemCardNewsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardNewsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemCardNewsDetailsBinding)bind(component, view, R.layout.item_card_news_details);
  }
}
