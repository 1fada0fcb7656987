/*
 * Exposes the avatar and follow-button views of the follow_item_card_child_recommend layout
 * together with a bindable ModuleInfo item. The static inflate and bind factories pass this
 * layout's id to ViewDataBinding, which returns the concrete binding. That subclass stores the
 * views through the protected constructor and drives them from the item.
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
import com.telneria.module_card.model.ModuleInfo;

public abstract class FollowItemCardChildRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvFollow;

  /**
   * Written by the subclass's setItem and read back by getItem; it is null until an item is set.
   */
  @Bindable
  protected ModuleInfo mItem;

  /**
   * ivHead and tvFollow are stored in argument order, which must agree with the subclass's slot
   * casts.
   */
  protected FollowItemCardChildRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivHead, TextView tvFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvFollow = tvFollow;
  }

  public abstract void setItem(@Nullable ModuleInfo item);

  @Nullable
  public ModuleInfo getItem() {
    return mItem;
  }

  @NonNull
  public static FollowItemCardChildRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowItemCardChildRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowItemCardChildRecommendBinding>inflateInternal(inflater, R.layout.follow_item_card_child_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FollowItemCardChildRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowItemCardChildRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the root to a container.
    return ViewDataBinding.<FollowItemCardChildRecommendBinding>inflateInternal(inflater, R.layout.follow_item_card_child_recommend, null, false, component);
  }

  public static FollowItemCardChildRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowItemCardChildRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Turns an already-inflated view of this layout into a binding through the base class and
    // narrows the type.
    return (FollowItemCardChildRecommendBinding)bind(component, view, R.layout.follow_item_card_child_recommend);
  }
}
