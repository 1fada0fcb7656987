/*
 * Declares the view handles and bindable variables for one comment row, plus static methods that
 * inflate item_comment_list or bind an existing view to it. A row takes a Comment, whose fields
 * fill the texts and the image, and a presenter that receives the like and feedback clicks. The
 * setters are abstract, and the implementation turns each call into a scheduled rebind.
 */
package com.obrenex.slvideo.databinding;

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

import com.obrenex.slvideo.R;
import com.obrenex.slvideo.model.Comment;
import com.obrenex.slvideo.view.CommentDialog;

public abstract class ItemCommentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Comment currently shown; setComment in the implementation stores it here before marking the
   * row dirty, and getComment returns it.
   */
  @Bindable
  public Comment mComment;

  /**
   * Click target for the row; null leaves tvLikeCount and the feedback view without click
   * listeners after the next rebind.
   */
  @Bindable
  public CommentDialog.CommentAdapter.Presenter mPresenter;

  /**
   * Stores the five views the implementation pulls from the inflated row; the view that triggers
   * popFeedBack is held only by the implementation.
   */
  public ItemCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader, TextView tvLikeCount, TextView tvMsg, TextView tvPublishTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvLikeCount = tvLikeCount;
    this.tvMsg = tvMsg;
    this.tvPublishTime = tvPublishTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setComment(Comment comment);

  public Comment getComment() {
    return mComment;
  }

  public abstract void setPresenter(CommentDialog.CommentAdapter.Presenter presenter);

  public CommentDialog.CommentAdapter.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component; root supplies layout parameters as with LayoutInflater,
   * whether or not the row is attached.
   */
  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentListBinding>inflateInternal(inflater, R.layout.item_comment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentListBinding>inflateInternal(inflater, R.layout.item_comment_list, null, false, component);
  }

  /**
   * Only valid for a view inflated from item_comment_list, since the result is cast to this type.
   */
  public static ItemCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCommentListBinding)bind(component, view, R.layout.item_comment_list);
  }
}
