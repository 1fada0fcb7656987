/*
 * Holds the views of the item_video_detail layout and the bindable video and presenter variables
 * the layout is bound to. The views are a full-screen player, like, comment, share and title
 * views, two ViewSwitcher views and a FrameLayout. The static inflate overloads build a new tree
 * from that layout and the bind overloads wrap an existing one. Both paths go through the data
 * binding library, which returns the concrete subclass. The subclass fills the views from video
 * and routes clicks and touches to presenter. Callers create the binding first and then set
 * presenter and video.
 */
package com.obrenex.slvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slvideo.R;
import com.obrenex.slvideo.model.Video;
import com.obrenex.slvideo.ui.list.VideoAdapter;
import com.obrenex.slvideo.view.FullScreenPlayerView;
import com.obrenex.slvideo.view.ViewSwitcher;

public abstract class ItemVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flControlParent;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final FullScreenPlayerView playerView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ViewSwitcher tvSwitcher;

  @NonNull
  public final ViewSwitcher vsShopInfo;

  @Bindable
  public VideoAdapter.Presenter presenter;

  @Bindable
  public Video video;

  /**
   * The subclass resolves and casts all nine views before calling this constructor, so here they
   * are only stored. _localFieldCount tells the base class how many observable variables are
   * watched.
   */
  public ItemVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flControlParent, ImageView ivLike, FullScreenPlayerView playerView,
      TextView tvComment, TextView tvLike, TextView tvMsgTitle, TextView tvShare,
      ViewSwitcher tvSwitcher, ViewSwitcher vsShopInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flControlParent = flControlParent;
    this.ivLike = ivLike;
    this.playerView = playerView;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvMsgTitle = tvMsgTitle;
    this.tvShare = tvShare;
    this.tvSwitcher = tvSwitcher;
    this.vsShopInfo = vsShopInfo;
  }

  public abstract void setPresenter(@Nullable VideoAdapter.Presenter presenter);

  @Nullable
  public VideoAdapter.Presenter getPresenter() {
    return presenter;
  }

  /**
   * Besides storing the value, the implementing subclass starts observing the new video for change
   * notifications.
   */
  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    return video;
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here. With attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoDetailBinding>inflateInternal(inflater, R.layout.item_video_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoDetailBinding>inflateInternal(inflater, R.layout.item_video_detail, null, false, component);
  }

  public static ItemVideoDetailBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_video_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoDetailBinding)bind(component, view, R.layout.item_video_detail);
  }
}
