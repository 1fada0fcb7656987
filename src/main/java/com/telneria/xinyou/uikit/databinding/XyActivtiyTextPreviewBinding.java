/*
 * Binds the xy_activtiy_text_preview layout, whose root must be a LinearLayout, exposing a
 * NestedScrollView and a TextView found by id. llContent is not looked up: it is the root view
 * itself, so llContent and getRoot return the same object. inflate always ends in bind, which
 * throws NullPointerException on an absent id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyActivtiyTextPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvPreview;

  private XyActivtiyTextPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivtiyTextPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivtiyTextPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.xy_activtiy_text_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivtiyTextPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Taken from the root rather than by id, so it needs no null check. A root that is not a
      // LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      return new XyActivtiyTextPreviewBinding((LinearLayout) rootView, llContent, scrollView,
          tvPreview);
    }
    // id is scroll_view or tv_preview, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
