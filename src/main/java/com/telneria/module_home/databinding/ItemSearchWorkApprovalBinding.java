/*
 * Holds typed references to the avatar, title, content, date and state views and the divider of
 * the item_search_work_approval layout, together with the SearchDataModel bound to them. Static
 * factories inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_search_work_approval, and
 * both bind overloads use the same id. Calls without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass implements setItem, and getItem returns mItem.
 */
package com.telneria.module_home.databinding;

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
import com.telneria.module_home.R;
import com.telneria.module_home.model.SearchDataModel;

public abstract class ItemSearchWorkApprovalBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imvAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Written by the subclass's setItem and exposed as the bindable BR.item property.
   */
  @Bindable
  protected SearchDataModel mItem;

  protected ItemSearchWorkApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView imvAvatar, TextView tvContent, TextView tvDate,
      TextView tvState, TextView tvTitle, View vLine) {
    // _localFieldCount tells the ViewDataBinding base class how many observable fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvAvatar = imvAvatar;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * Abstract because the subclass decides how storing the item marks these views for redrawing.
   */
  public abstract void setItem(@Nullable SearchDataModel item);

  @Nullable
  public SearchDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchWorkApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the caller attaches the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchWorkApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchWorkApprovalBinding>inflateInternal(inflater, R.layout.item_search_work_approval, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchWorkApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchWorkApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root view with no parent layout params.
    return ViewDataBinding.<ItemSearchWorkApprovalBinding>inflateInternal(inflater, R.layout.item_search_work_approval, null, false, component);
  }

  public static ItemSearchWorkApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchWorkApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found from the view's tag and this layout id, so the view must come from
    // item_search_work_approval for the cast to succeed.
    return (ItemSearchWorkApprovalBinding)bind(component, view, R.layout.item_search_work_approval);
  }
}
