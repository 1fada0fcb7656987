/*
 * Gives typed access to the views of the follow_home_item_article row layout and to the article
 * model bound to it, plus static factories that either inflate that layout or attach to a view
 * already inflated from it. The overloads without a component argument fetch DataBindingUtil's
 * default component and delegate to the component-taking ones. Those pass the layout id to
 * ViewDataBinding, which builds the concrete subclass. The subclass fills the view fields through
 * the protected constructor and implements setItem.
 */
package com.telneria.module_follow.databinding;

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

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_follow.R;
import com.telneria.module_follow.model.FollowCardArticleModel;

/**
 * Callers reach the row's views through the final fields below instead of calling findViewById.
 */
public abstract class FollowHomeItemArticleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btFollow;

  @NonNull
  public final RoundedImageView ivArticle;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final View viewBorder;

  @Bindable
  protected FollowCardArticleModel mItem;

  /**
   * Takes views the subclass has already located in the inflated tree. _localFieldCount is how
   * many observable fields the base class tracks for this row; the subclass passes zero.
   */
  protected FollowHomeItemArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btFollow, RoundedImageView ivArticle, RoundedImageView ivHead, ImageView ivMore,
      TextView tvName, TextView tvStudy, View viewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFollow = btFollow;
    this.ivArticle = ivArticle;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.tvName = tvName;
    this.tvStudy = tvStudy;
    this.viewBorder = viewBorder;
  }

  /**
   * Implemented by the subclass. Calling setVariable with BR.item arrives here too, so both entry
   * points store the model the same way.
   */
  public abstract void setItem(@Nullable FollowCardArticleModel item);

  @Nullable
  public FollowCardArticleModel getItem() {
    return mItem;
  }

  @NonNull
  public static FollowHomeItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowHomeItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, following the usual
    // LayoutInflater contract. The returned binding's root is the inflated row.
    return ViewDataBinding.<FollowHomeItemArticleBinding>inflateInternal(inflater, R.layout.follow_home_item_article, root, attachToRoot, component);
  }

  @NonNull
  public static FollowHomeItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowHomeItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no layout parameters until it is added to a container.
    return ViewDataBinding.<FollowHomeItemArticleBinding>inflateInternal(inflater, R.layout.follow_home_item_article, null, false, component);
  }

  public static FollowHomeItemArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowHomeItemArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from follow_home_item_article; the cast relies on the returned
    // binding being for this layout.
    return (FollowHomeItemArticleBinding)bind(component, view, R.layout.follow_home_item_article);
  }
}
