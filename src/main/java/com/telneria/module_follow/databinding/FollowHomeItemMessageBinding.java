/*
 * Gives typed access to the views of the follow_home_item_message row layout and to the message
 * model bound to it. It also offers factories that inflate the layout or bind to an existing view
 * from it. Each factory without a component argument resolves DataBindingUtil's default component
 * and forwards to its component-taking twin. That twin hands R.layout.follow_home_item_message to
 * ViewDataBinding, which creates the concrete subclass. The subclass supplies the view references
 * and the setItem logic.
 */
package com.telneria.module_follow.databinding;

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

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_follow.R;
import com.telneria.module_follow.model.FollowCardMessageModel;

/**
 * The public final fields hold the row's id-bearing views. The TextView bound to the model's like
 * flag is kept private in the subclass instead.
 */
public abstract class FollowHomeItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llMantle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReadAll;

  @NonNull
  public final View viewBorder;

  @Bindable
  protected FollowCardMessageModel mItem;

  /**
   * Receives views already cast by the subclass from its bindings array. _localFieldCount counts
   * tracked observable fields; the subclass passes zero.
   */
  protected FollowHomeItemMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivHead, ImageView ivMore, LinearLayout llMantle,
      TextView tvContent, TextView tvName, TextView tvReadAll, View viewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.llMantle = llMantle;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReadAll = tvReadAll;
    this.viewBorder = viewBorder;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind. setVariable with BR.item
   * routes to the same method.
   */
  public abstract void setItem(@Nullable FollowCardMessageModel item);

  @Nullable
  public FollowCardMessageModel getItem() {
    return mItem;
  }

  @NonNull
  public static FollowHomeItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowHomeItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent is used only for layout parameters, which matches
    // plain LayoutInflater behaviour.
    return ViewDataBinding.<FollowHomeItemMessageBinding>inflateInternal(inflater, R.layout.follow_home_item_message, root, attachToRoot, component);
  }

  @NonNull
  public static FollowHomeItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowHomeItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FollowHomeItemMessageBinding>inflateInternal(inflater, R.layout.follow_home_item_message, null, false, component);
  }

  public static FollowHomeItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowHomeItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from follow_home_item_message for the cast to this binding type to hold.
    return (FollowHomeItemMessageBinding)bind(component, view, R.layout.follow_home_item_message);
  }
}
