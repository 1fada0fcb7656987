/*
 * Abstract binding for the mine_comment_item_live layout. It exposes an included card binding and
 * a selection image view, and holds a bindable RecordsData item whose setter a concrete subclass
 * supplies. Every inflate and bind overload resolves to that layout.
 */
package com.telneria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.databinding.MineCommentLiveItemBinding;
import com.telneria.module_card.model.RecordsData;
import com.telneria.module_mine.R;

public abstract class MineCommentItemLiveBinding extends ViewDataBinding {
  @Bindable
  protected RecordsData mItem;

  @NonNull
  public final MineCommentLiveItemBinding includeLiveCard;

  @NonNull
  public final AppCompatImageView ivSelect;

  protected MineCommentItemLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MineCommentLiveItemBinding includeLiveCard, AppCompatImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLiveCard = includeLiveCard;
    // Registers the included binding as a child, so it is rebound together with this one.
    setContainedBinding(this.includeLiveCard);
    this.ivSelect = ivSelect;
  }

  /**
   * getItem only returns mItem, so it stays null until an implementation of setItem assigns it.
   */
  public abstract void setItem(@Nullable RecordsData item);

  @Nullable
  public RecordsData getItem() {
    return mItem;
  }

  @NonNull
  public static MineCommentItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overloads fill in DataBindingUtil's default component and delegate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineCommentItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCommentItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is returned unattached, and root only supplies
    // layout parameters.
    return ViewDataBinding.<MineCommentItemLiveBinding>inflateInternal(inflater, R.layout.mine_comment_item_live, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineCommentItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineCommentItemLiveBinding>inflateInternal(inflater, R.layout.mine_comment_item_live, null, false, component);
  }

  public static MineCommentItemLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineCommentItemLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this layout on view and casts it to this type.
    return (MineCommentItemLiveBinding)bind(component, view, R.layout.mine_comment_item_live);
  }
}
