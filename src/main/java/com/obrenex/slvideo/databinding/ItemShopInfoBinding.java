/*
 * Holds the five views of the item_shop_info layout and the two bindable variables, presenter and
 * shopInfo, that the layout is bound to. The static inflate overloads build a new view tree from
 * that layout, and the bind overloads wrap a tree that is already inflated. Both paths end in the
 * data binding library, which returns the concrete subclass that implements the setters. Callers
 * create the binding first, then set variables; the view fields are assigned once in the
 * constructor and never change.
 */
package com.obrenex.slvideo.databinding;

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

import com.obrenex.slui.view.CornerConstraintLayout;
import com.obrenex.slvideo.R;
import com.obrenex.slvideo.model.Video;
import com.obrenex.slvideo.ui.list.VideoAdapter;

/**
 * The public final view fields let callers reach each view of the layout directly from the
 * binding.
 */
public abstract class ItemShopInfoBinding extends ViewDataBinding {
  @NonNull
  public final CornerConstraintLayout clShopInfo;

  @NonNull
  public final ImageView ivShopCover;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShopTitle;

  @Bindable
  public VideoAdapter.Presenter presenter;

  @Bindable
  public Video.ShopInfo shopInfo;

  /**
   * The subclass resolves and casts the views before calling this constructor, so here they are
   * only stored. The component, root and count of observed fields go to the base class.
   */
  public ItemShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerConstraintLayout clShopInfo, ImageView ivShopCover, TextView tvAddress, TextView tvPrice,
      TextView tvShopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShopInfo = clShopInfo;
    this.ivShopCover = ivShopCover;
    this.tvAddress = tvAddress;
    this.tvPrice = tvPrice;
    this.tvShopTitle = tvShopTitle;
  }

  public abstract void setPresenter(@Nullable VideoAdapter.Presenter presenter);

  @Nullable
  public VideoAdapter.Presenter getPresenter() {
    return presenter;
  }

  public abstract void setShopInfo(@Nullable Video.ShopInfo shopInfo);

  @Nullable
  public Video.ShopInfo getShopInfo() {
    return shopInfo;
  }

  /**
   * The default component is supplied here. With attachToRoot false, root only provides layout
   * parameters and the caller adds the returned root view.
   */
  @NonNull
  public static ItemShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed straight to the library; the non-deprecated overloads call this one
    // with the default component.
    return ViewDataBinding.<ItemShopInfoBinding>inflateInternal(inflater, R.layout.item_shop_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShopInfoBinding>inflateInternal(inflater, R.layout.item_shop_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_shop_info instead of inflating a new one.
   */
  public static ItemShopInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShopInfoBinding)bind(component, view, R.layout.item_shop_info);
  }
}
