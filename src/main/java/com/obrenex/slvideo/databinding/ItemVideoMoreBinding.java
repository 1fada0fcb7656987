/*
 * Gives typed access to the cover ImageView of the item_video_more layout and to the Video bound
 * to it. Static inflate and bind factories resolve R.layout.item_video_more through
 * ViewDataBinding, using the default component when none is given. A concrete subclass implements
 * setVideo.
 */
package com.obrenex.slvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slvideo.R;
import com.obrenex.slvideo.model.Video;

public abstract class ItemVideoMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * Last value passed to setVideo, returned by getVideo; it may be null.
   */
  @Bindable
  public Video mVideo;

  /**
   * ivCover is the only view exposed here; the subclass keeps the root and the two text views
   * itself.
   */
  public ItemVideoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  @NonNull
  public static ItemVideoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ItemVideoMoreBinding>inflateInternal(inflater, R.layout.item_video_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the inflated view stays detached.
    return ViewDataBinding.<ItemVideoMoreBinding>inflateInternal(inflater, R.layout.item_video_more, null, false, component);
  }

  @Deprecated
  public static ItemVideoMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, so the view must come from item_video_more.
    return (ItemVideoMoreBinding)bind(component, view, R.layout.item_video_more);
  }
}
