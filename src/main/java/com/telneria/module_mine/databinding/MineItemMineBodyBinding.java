/*
 * Declares the image and name views of the mine_item_mine_body layout together with a bindable
 * ChannelModel, and offers static ways to create the binding, either by inflating that layout or
 * by attaching to a view that already holds it. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the work
 * through ViewDataBinding. setItem is abstract, so the subclass decides how a new model reaches
 * the views.
 */
package com.telneria.module_mine.databinding;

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

import com.telneria.common.model.ChannelModel;
import com.telneria.module_mine.R;

public abstract class MineItemMineBodyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvFunName;

  @Bindable
  protected ChannelModel mItem;

  protected MineItemMineBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvFunName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvFunName = tvFunName;
  }

  public abstract void setItem(@Nullable ChannelModel item);

  @Nullable
  public ChannelModel getItem() {
    return mItem;
  }

  @NonNull
  public static MineItemMineBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemMineBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemMineBodyBinding>inflateInternal(inflater, R.layout.mine_item_mine_body, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemMineBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemMineBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller has to add the returned root view
    // itself.
    return ViewDataBinding.<MineItemMineBodyBinding>inflateInternal(inflater, R.layout.mine_item_mine_body, null, false, component);
  }

  public static MineItemMineBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemMineBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is then
    // cast to this type.
    return (MineItemMineBodyBinding)bind(component, view, R.layout.mine_item_mine_body);
  }
}
