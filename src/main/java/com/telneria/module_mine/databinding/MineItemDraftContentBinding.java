/*
 * Gives typed access to the mine_item_draft_content layout, which has a single untyped variable,
 * item, held in mItem. Inflate and bind overloads route to ViewDataBinding helpers with
 * R.layout.mine_item_draft_content, and those without a component use
 * DataBindingUtil.getDefaultComponent(). setItem is abstract, so the concrete subclass decides
 * whether storing a value affects the views.
 */
package com.telneria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_mine.R;

public abstract class MineItemDraftContentBinding extends ViewDataBinding {
  /**
   * Typed as Object, so setItem and setVariable accept any value without a cast.
   */
  @Bindable
  protected Object mItem;

  protected MineItemDraftContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Object item);

  /**
   * Returns the last value passed to setItem, or null before any call.
   */
  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static MineItemDraftContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemDraftContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated view only when attachToRoot is true.
    return ViewDataBinding.<MineItemDraftContentBinding>inflateInternal(inflater, R.layout.mine_item_draft_content, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemDraftContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemDraftContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MineItemDraftContentBinding>inflateInternal(inflater, R.layout.mine_item_draft_content, null, false, component);
  }

  public static MineItemDraftContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemDraftContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a mine_item_draft_content layout.
    return (MineItemDraftContentBinding)bind(component, view, R.layout.mine_item_draft_content);
  }
}
