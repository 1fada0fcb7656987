/*
 * Exposes the ten views of the follow_home_item_report layout, among them an avatar, name and type
 * labels, a content list and a border view, along with a bindable RecordsData item. Instances come
 * only from the static inflate and bind factories, which pass this layout's resource id to
 * ViewDataBinding. The concrete subclass supplies the views in constructor order and fills them
 * from the item.
 */
package com.telneria.module_card.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.RecordsData;

public abstract class FollowHomeItemReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRead;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvContentList;

  /**
   * The concrete binding writes the first module entry's create time into this view through
   * setMillisTime.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReadAll;

  @NonNull
  public final TextView tvReportType;

  @NonNull
  public final View viewBorder;

  /**
   * Returned by getItem and null until the subclass's setItem stores an item.
   */
  @Bindable
  protected RecordsData mItem;

  /**
   * Each view is assigned by position, so the argument order must match the casts in the subclass
   * constructor. The declared parameter types are the only check on which view lands in which
   * field.
   */
  protected FollowHomeItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRead, RoundedImageView ivHead, ImageView ivMore, RecyclerView rvContentList,
      TextView textView, TextView tvBottomTips, TextView tvName, TextView tvReadAll,
      TextView tvReportType, View viewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRead = imgRead;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.rvContentList = rvContentList;
    this.textView = textView;
    this.tvBottomTips = tvBottomTips;
    this.tvName = tvName;
    this.tvReadAll = tvReadAll;
    this.tvReportType = tvReportType;
    this.viewBorder = viewBorder;
  }

  public abstract void setItem(@Nullable RecordsData item);

  @Nullable
  public RecordsData getItem() {
    return mItem;
  }

  @NonNull
  public static FollowHomeItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowHomeItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends here or in the overload below. With attachToRoot true, the root
    // is added to the given parent.
    return ViewDataBinding.<FollowHomeItemReportBinding>inflateInternal(inflater, R.layout.follow_home_item_report, root, attachToRoot, component);
  }

  @NonNull
  public static FollowHomeItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowHomeItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FollowHomeItemReportBinding>inflateInternal(inflater, R.layout.follow_home_item_report, null, false, component);
  }

  public static FollowHomeItemReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowHomeItemReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Turns a view already inflated from this layout into a binding through the base class and
    // narrows the type.
    return (FollowHomeItemReportBinding)bind(component, view, R.layout.follow_home_item_report);
  }
}
