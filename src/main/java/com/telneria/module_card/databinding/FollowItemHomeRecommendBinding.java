/*
 * Exposes the CarTopView header and the recommendation RecyclerView of the
 * follow_item_home_recommend layout, along with a bindable CardListModel item. The static
 * factories pass this layout's id to ViewDataBinding, and the result is cast to this type. The
 * subclass supplies the two views through the protected constructor and implements setItem.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class FollowItemHomeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView ctvView;

  @NonNull
  public final RecyclerView rvRecommendFollow;

  /**
   * Read by getItem; it stays null until the subclass's setItem stores a model.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * The two views are assigned in parameter order, so the subclass must pass ctvView before
   * rvRecommendFollow.
   */
  protected FollowItemHomeRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarTopView ctvView, RecyclerView rvRecommendFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvView = ctvView;
    this.rvRecommendFollow = rvRecommendFollow;
  }

  public abstract void setItem(@Nullable CardListModel item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static FollowItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the root gets layout params from that parent without
    // being added to it.
    return ViewDataBinding.<FollowItemHomeRecommendBinding>inflateInternal(inflater, R.layout.follow_item_home_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FollowItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from XML are not kept, so the caller must
    // attach it and size it.
    return ViewDataBinding.<FollowItemHomeRecommendBinding>inflateInternal(inflater, R.layout.follow_item_home_recommend, null, false, component);
  }

  public static FollowItemHomeRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowItemHomeRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Turns an already-inflated view of this layout into a binding through the base class and
    // narrows the type.
    return (FollowItemHomeRecommendBinding)bind(component, view, R.layout.follow_item_home_recommend);
  }
}
