/*
 * Binds the xy_layout_different_company layout, a RelativeLayout holding an image_view and a
 * text_view, into a binding object. inflate creates the view tree and hands it to bind. bind looks
 * up both children and throws a NullPointerException naming the missing ID if either is absent.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyLayoutDifferentCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView textView;

  private XyLayoutDifferentCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout rlView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rlView = rlView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutDifferentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutDifferentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent needs a non-null parent because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.xy_layout_different_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutDifferentCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_view is checked first, so if both children are missing the error names image_view.
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // rlView is the root itself cast, not a lookup, so it equals rootView. The cast runs only
      // after image_view was found, so a root of the wrong type fails here with
      // ClassCastException.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new XyLayoutDifferentCompanyBinding((RelativeLayout) rootView, imageView, rlView,
          textView);
    }
    // id still holds whichever of the two IDs failed, and its resource name becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
