/*
 * Base type for the layout home_layout_search_card_contacts_item. It exposes the avatar ImageView
 * and name TextView as final fields and holds a Contact item. Every static factory leads to one of
 * two library calls: inflateInternal creates a new view tree, and bind wraps a view that already
 * exists. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * subclass that does the binding decides what happens to the item when setItem is called.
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
import com.telneria.module_home.R;
import com.telneria.xinyoulib.common.bean.Contact;

public abstract class HomeLayoutSearchCardContactsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Marked bindable so the item can be named by BR.item. This class only stores it and reads it
   * back.
   */
  @Bindable
  protected Contact mItem;

  /**
   * The subclass passes the views it found while mapping the layout. They are stored so callers
   * can reach them directly.
   */
  protected HomeLayoutSearchCardContactsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  /**
   * The subclass decides whether setting the item also marks the binding dirty.
   */
  public abstract void setItem(@Nullable Contact item);

  @Nullable
  public Contact getItem() {
    return mItem;
  }

  @NonNull
  public static HomeLayoutSearchCardContactsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component so the two overloads behave the same. When attachToRoot is
    // true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutSearchCardContactsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutSearchCardContactsItemBinding>inflateInternal(inflater, R.layout.home_layout_search_card_contacts_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLayoutSearchCardContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. The overload it calls inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutSearchCardContactsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view gets no layout params from a container until someone adds
    // it to one.
    return ViewDataBinding.<HomeLayoutSearchCardContactsItemBinding>inflateInternal(inflater, R.layout.home_layout_search_card_contacts_item, null, false, component);
  }

  public static HomeLayoutSearchCardContactsItemBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutSearchCardContactsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from home_layout_search_card_contacts_item. A view from
    // another layout gives a binding of another type, and the cast then fails.
    return (HomeLayoutSearchCardContactsItemBinding)bind(component, view, R.layout.home_layout_search_card_contacts_item);
  }
}
