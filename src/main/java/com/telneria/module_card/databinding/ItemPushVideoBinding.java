/*
 * Gives typed access to the item_push_video layout: the ImageView ivItemPushVideoImg, the TextView
 * tvItemPushVideoMore and a bindable CardListModel item. The static inflate and bind overloads
 * create the views or wrap existing ones. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with layout id item_push_video. The concrete subclass locates both views
 * and passes them to the protected constructor. It also implements the abstract setItem, while
 * getItem returns the shared mItem field directly.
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
import com.telneria.module_card.R;

public abstract class ItemPushVideoBinding extends ViewDataBinding {
  /**
   * Image view with id iv_item_push_video_img, taken from bindings slot 1 by the subclass.
   */
  @NonNull
  public final ImageView ivItemPushVideoImg;

  /**
   * Text view with id tv_item_push_video_more, taken from bindings slot 2.
   */
  @NonNull
  public final TextView tvItemPushVideoMore;

  /**
   * Written by the subclass's setItem and returned by getItem; null until set.
   */
  @Bindable
  protected com.telneria.module_card.model.CardListModel mItem;

  /**
   * Takes the two child views the subclass has already found, so the final fields are set once at
   * construction.
   */
  protected ItemPushVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivItemPushVideoImg, TextView tvItemPushVideoMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemPushVideoImg = ivItemPushVideoImg;
    this.tvItemPushVideoMore = tvItemPushVideoMore;
  }

  /**
   * Can also be reached through setVariable with the id BR.item.
   */
  public abstract void setItem(@Nullable com.telneria.module_card.model.CardListModel item);

  @Nullable
  public com.telneria.module_card.model.CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPushVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPushVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false it stays detached, and root
    // supplies only layout parameters.
    return ViewDataBinding.<ItemPushVideoBinding>inflateInternal(inflater, R.layout.item_push_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPushVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPushVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false: the result is a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemPushVideoBinding>inflateInternal(inflater, R.layout.item_push_video, null, false, component);
  }

  public static ItemPushVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPushVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be an item_push_video root, since the binding is looked up by that layout id and
    // then cast.
    return (ItemPushVideoBinding)bind(component, view, R.layout.item_push_video);
  }
}
