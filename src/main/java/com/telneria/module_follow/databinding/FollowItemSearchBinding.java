/*
 * Gives typed access to the views of the follow_item_search result row and to the search-result
 * model shown in it. It also offers factories that inflate R.layout.follow_item_search or attach
 * to a view already inflated from it. Overloads without a component argument supply
 * DataBindingUtil's default component and delegate. The component-taking overloads leave creation
 * of the concrete subclass to ViewDataBinding. That subclass fills the view fields and fills the
 * row from the model.
 */
package com.telneria.module_follow.databinding;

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
import com.telneria.module_follow.R;
import com.telneria.module_follow.model.FollowSearchPageDataModel;

public abstract class FollowItemSearchBinding extends ViewDataBinding {
  /**
   * Unlike the text and avatar views, this line and tvBottomRefresh receive no model values from
   * the subclass.
   */
  @NonNull
  public final View followItemBottomLine;

  @NonNull
  public final RoundedImageView imAvatar;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvBottomRefresh;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignature;

  /**
   * The search result whose values fill the row. It is reachable under the BR.item id, and null
   * until setItem runs.
   */
  @Bindable
  protected FollowSearchPageDataModel mItem;

  /**
   * Receives the views in the order the subclass casts them from its bindings array.
   * _localFieldCount is zero for this layout.
   */
  protected FollowItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View followItemBottomLine, RoundedImageView imAvatar, TextView tvAttention,
      TextView tvBottomRefresh, TextView tvFollowCount, TextView tvName, TextView tvSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followItemBottomLine = followItemBottomLine;
    this.imAvatar = imAvatar;
    this.tvAttention = tvAttention;
    this.tvBottomRefresh = tvBottomRefresh;
    this.tvFollowCount = tvFollowCount;
    this.tvName = tvName;
    this.tvSignature = tvSignature;
  }

  /**
   * Implemented by the subclass, which marks the model dirty and schedules a rebind so the row's
   * text and avatar refresh.
   */
  public abstract void setItem(@Nullable FollowSearchPageDataModel item);

  @Nullable
  public FollowSearchPageDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static FollowItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the row detached and uses root only for layout parameters.
    return ViewDataBinding.<FollowItemSearchBinding>inflateInternal(inflater, R.layout.follow_item_search, root, attachToRoot, component);
  }

  @NonNull
  public static FollowItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no layout parameters are applied at inflation time.
    return ViewDataBinding.<FollowItemSearchBinding>inflateInternal(inflater, R.layout.follow_item_search, null, false, component);
  }

  public static FollowItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from follow_item_search.
    return (FollowItemSearchBinding)bind(component, view, R.layout.follow_item_search);
  }
}
