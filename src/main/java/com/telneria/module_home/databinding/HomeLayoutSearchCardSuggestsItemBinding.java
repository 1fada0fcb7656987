/*
 * Base type for the layout home_layout_search_card_suggests_item. It exposes the icon ImageView
 * and name TextView and holds a ChannelModel item. The static factories reach one of two library
 * calls: inflateInternal builds a new view tree, and bind wraps an existing one. The forms without
 * a component pass DataBindingUtil.getDefaultComponent(). The subclass that does the binding
 * decides how setItem affects the views.
 */
package com.telneria.module_home.databinding;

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
import com.telneria.module_home.R;

public abstract class HomeLayoutSearchCardSuggestsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Bindable under BR.item. The item may be null, and this class only stores and returns it.
   */
  @Bindable
  protected ChannelModel mItem;

  /**
   * Receives the icon and name views that the subclass found while mapping the layout, and keeps
   * them as public finals.
   */
  protected HomeLayoutSearchCardSuggestsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  /**
   * The subclass decides whether this also marks the binding dirty.
   */
  public abstract void setItem(@Nullable ChannelModel item);

  @Nullable
  public ChannelModel getItem() {
    return mItem;
  }

  @NonNull
  public static HomeLayoutSearchCardSuggestsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutSearchCardSuggestsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_layout_search_card_suggests_item and returns its binding as
    // this type.
    return ViewDataBinding.<HomeLayoutSearchCardSuggestsItemBinding>inflateInternal(inflater, R.layout.home_layout_search_card_suggests_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLayoutSearchCardSuggestsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. The overload it calls inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutSearchCardSuggestsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the root gets no layout params until it is added to a container.
    return ViewDataBinding.<HomeLayoutSearchCardSuggestsItemBinding>inflateInternal(inflater, R.layout.home_layout_search_card_suggests_item, null, false, component);
  }

  public static HomeLayoutSearchCardSuggestsItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutSearchCardSuggestsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view from home_layout_search_card_suggests_item.
    return (HomeLayoutSearchCardSuggestsItemBinding)bind(component, view, R.layout.home_layout_search_card_suggests_item);
  }
}
