/*
 * Declares the views of a comment item layout and its bound records-data item. The views are a
 * banner, a comment container, a rounded head image, a more icon, name and content texts, and two
 * plain views. The concrete subclass supplies setItem and the view instances. The static inflate
 * and bind helpers create a binding from this layout resource, and the shorter forms use the
 * default component.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.RecordsData;
import com.youth.banner.Banner;

public abstract class MineCommentLiveItemBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vCommentLine;

  @NonNull
  public final View viewBorder;

  /**
   * Holds a records-data model rather than a card-list model, and stays null until setItem runs.
   */
  @Bindable
  protected RecordsData mItem;

  /**
   * The eight views come from the subclass in this order and are stored once.
   */
  protected MineCommentLiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout clComment, RoundedImageView ivHead, ImageView ivMore,
      TextView tvContent, TextView tvName, View vCommentLine, View viewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clComment = clComment;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.vCommentLine = vCommentLine;
    this.viewBorder = viewBorder;
  }

  public abstract void setItem(@Nullable RecordsData Item);

  @Nullable
  public RecordsData getItem() {
    return mItem;
  }

  @NonNull
  public static MineCommentLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCommentLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout; attachToRoot decides whether root receives the new views.
    return ViewDataBinding.<MineCommentLiveItemBinding>inflateInternal(inflater, R.layout.mine_comment_live_item, root, attachToRoot, component);
  }

  @NonNull
  public static MineCommentLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCommentLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the root view.
    return ViewDataBinding.<MineCommentLiveItemBinding>inflateInternal(inflater, R.layout.mine_comment_live_item, null, false, component);
  }

  public static MineCommentLiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineCommentLiveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout.
    return (MineCommentLiveItemBinding)bind(component, view, R.layout.mine_comment_live_item);
  }
}
