/*
 * Binds a video item whose root is a rounded QMUIRoundFrameLayout holding a mask layer, a
 * ProgressBar and an image view. Its bind method looks up the three children in order and returns
 * a binding only when all are present; otherwise it throws a NullPointerException carrying the
 * first missing id's name. Both inflate overloads hand the inflated root to bind.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.telneria.xinyou.uikit.R;

/**
 * Binds R.layout.xy_item_video: a video message's first frame, its mask and its download progress.
 */
public final class XyItemVideoBinding implements ViewBinding {
  /**
   * A QMUIRoundFrameLayout, so getRoot returns that type; bind casts the given view to it and
   * throws ClassCastException for any other root type.
   */
  @NonNull
  private final QMUIRoundFrameLayout rootView;
  @NonNull
  public final QMUIRoundFrameLayout maskLayer;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final AppCompatImageView videoImg;
  private XyItemVideoBinding(@NonNull QMUIRoundFrameLayout rootView, @NonNull QMUIRoundFrameLayout maskLayer, @NonNull ProgressBar progressBar, @NonNull AppCompatImageView videoImg) {
    this.rootView = rootView;
    this.maskLayer = maskLayer;
    this.progressBar = progressBar;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemVideoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break from the block, it holds the id of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.mask_layer;
      QMUIRoundFrameLayout maskLayer = rootView.findViewById(id);
      if (maskLayer == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.video_img;
      AppCompatImageView videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }
      // Only reached after mask_layer, progress_bar and video_img were all found; the root cast
      // happens here, after the lookups.
      return new XyItemVideoBinding((QMUIRoundFrameLayout) rootView, maskLayer, progressBar, videoImg);
    }
    // For example, with mask_layer and progress_bar present but video_img missing, id is
    // R.id.video_img, and the message reads "Missing required view with ID: " followed by its
    // package:id/video_img name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
