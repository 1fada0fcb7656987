/*
 * Gives typed access to the two views of the follow_home_item_recommend layout, a title TextView
 * and a RecyclerView, plus a bindable RecordsData item. Callers get an instance only through the
 * static inflate or bind factories, which all pass this layout's resource id to ViewDataBinding.
 * The concrete subclass fills the view fields and decides what setItem does.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.module_card.R;
import com.telneria.module_card.model.RecordsData;

public abstract class FollowHomeItemRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecommendFollow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing field for the item variable. It is protected so the subclass's setItem can write it,
   * and getItem returns it unchanged, so it reads null until an item is set.
   */
  @Bindable
  protected RecordsData mItem;

  /**
   * Only subclasses call this. The local field count goes to ViewDataBinding and both views are
   * stored as given, so their order here must match the subclass's casts.
   */
  protected FollowHomeItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRecommendFollow, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecommendFollow = rvRecommendFollow;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable RecordsData item);

  @Nullable
  public RecordsData getItem() {
    return mItem;
  }

  @NonNull
  public static FollowHomeItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, so a component set through
    // setDefaultComponent applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowHomeItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowHomeItemRecommendBinding>inflateInternal(inflater, R.layout.follow_home_item_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FollowHomeItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowHomeItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowHomeItemRecommendBinding>inflateInternal(inflater, R.layout.follow_home_item_recommend, null, false, component);
  }

  public static FollowHomeItemRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowHomeItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout through the base class, then
    // narrows it to this type.
    return (FollowHomeItemRecommendBinding)bind(component, view, R.layout.follow_home_item_recommend);
  }
}
