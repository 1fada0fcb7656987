/*
 * Declares the single text view and the ShareItem variable for one share option row, plus static
 * methods that inflate item_share or bind an existing view. The subclass implements setShareItem
 * and also watches the item, so the row refreshes when the item reports a whole-object change.
 */
package com.obrenex.slvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slvideo.R;
import com.obrenex.slvideo.model.ShareItem;

public abstract class ItemShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem;

  /**
   * Last item passed to setShareItem; its title and selected flag drive tvItem.
   */
  @Bindable
  public ShareItem mShareItem;

  /**
   * _localFieldCount reserves observation slots; the implementation passes 1, for the ShareItem.
   */
  public ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  public abstract void setShareItem(ShareItem shareItem);

  public ShareItem getShareItem() {
    return mShareItem;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_share, whose root view is tvItem itself.
    return ViewDataBinding.<ItemShareBinding>inflateInternal(inflater, R.layout.item_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShareBinding>inflateInternal(inflater, R.layout.item_share, null, false, component);
  }

  /**
   * The view must come from item_share for the cast to hold.
   */
  public static ItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemShareBinding)bind(component, view, R.layout.item_share);
  }
}
