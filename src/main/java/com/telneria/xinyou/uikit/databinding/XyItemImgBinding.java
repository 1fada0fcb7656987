/*
 * Wraps the FrameLayout root and its single picture view, building the binding only when the
 * picture's id is present and otherwise throwing with that id's name.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.telneria.xinyou.uikit.R;

/**
 * Binds R.layout.xy_item_img: an image message's picture.
 */
public final class XyItemImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final AppCompatImageView icPic;
  private XyItemImgBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icPic) {
    this.rootView = rootView;
    this.icPic = icPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemImgBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block still knows which id was
    // being looked up when the break happened.
    int id;
    missingId: {
      id = R.id.ic_pic;
      AppCompatImageView icPic = rootView.findViewById(id);
      // A null result leaves the block by break and skips the return, so the throw below is
      // reached only for a missing view.
      if (icPic == null) {
        break missingId;
      }
      return new XyItemImgBinding((FrameLayout) rootView, icPic);
    }
    // getResourceName turns the numeric id into a name of the form package:id/ic_pic for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
