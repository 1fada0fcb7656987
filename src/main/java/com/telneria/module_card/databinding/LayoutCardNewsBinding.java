/*
 * Typed binding for the news card layout. It exposes no view fields and holds one bindable
 * variable, item, of type CardNewsModel, which a subclass sets through setItem. The static inflate
 * and bind overloads call ViewDataBinding with layout_card_news, and the overloads without a
 * component first take DataBindingUtil's default component.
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
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardNewsModel;

public abstract class LayoutCardNewsBinding extends ViewDataBinding {
  /**
   * Null until setItem runs; getItem returns it unchanged.
   */
  @Bindable
  protected CardNewsModel mItem;

  /**
   * Takes no views because the layout exposes none by id.
   */
  protected LayoutCardNewsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides what setting the item does beyond storing it.
   */
  public abstract void setItem(@Nullable CardNewsModel item);

  @Nullable
  public CardNewsModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutCardNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_card_news into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LayoutCardNewsBinding>inflateInternal(inflater, R.layout.layout_card_news, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view with no parent layout parameters.
    return ViewDataBinding.<LayoutCardNewsBinding>inflateInternal(inflater, R.layout.layout_card_news, null, false, component);
  }

  public static LayoutCardNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding that ViewDataBinding's bind finds for this layout id.
    return (LayoutCardNewsBinding)bind(component, view, R.layout.layout_card_news);
  }
}
