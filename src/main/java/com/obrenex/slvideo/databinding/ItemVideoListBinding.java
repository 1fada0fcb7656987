/*
 * Holds typed references to the views of the item_video_list layout, which are a ListPlayerView
 * and five TextViews, together with the Video bound to them. The static inflate and bind factories
 * resolve R.layout.item_video_list through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setVideo, which stores the
 * value and schedules the text updates.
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
import com.obrenex.slvideo.model.Video;
import com.obrenex.slvideo.view.ListPlayerView;

public abstract class ItemVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ListPlayerView playerView;

  @NonNull
  public final TextView tvCommonCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value passed to setVideo, returned by getVideo; it may be null.
   */
  @Bindable
  public Video mVideo;

  /**
   * The view arguments are taken from the subclass's binding array, so their order must match the
   * slots it unpacks. _localFieldCount is the number of observable slots the subclass registers.
   */
  public ItemVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListPlayerView playerView, TextView tvCommonCount, TextView tvLikeCount, TextView tvPlayCount,
      TextView tvShareCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.tvCommonCount = tvCommonCount;
    this.tvLikeCount = tvLikeCount;
    this.tvPlayCount = tvPlayCount;
    this.tvShareCount = tvShareCount;
    this.tvTitle = tvTitle;
  }

  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and wraps it in its binding; with attachToRoot false the root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ItemVideoListBinding>inflateInternal(inflater, R.layout.item_video_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is neither attached nor given parent
    // layout parameters.
    return ViewDataBinding.<ItemVideoListBinding>inflateInternal(inflater, R.layout.item_video_list, null, false, component);
  }

  @Deprecated
  public static ItemVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding returns for the view, so the view must have been
    // inflated from item_video_list.
    return (ItemVideoListBinding)bind(component, view, R.layout.item_video_list);
  }
}
