/*
 * Wraps the xy_item_video_meeting layout, a CardView holding a divider, a title_icon image and
 * three text views, in a binding whose final fields are filled once by bind. Inflation, with or
 * without a parent, always ends in bind. bind checks the five child IDs in a fixed order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyItemVideoMeetingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView linkDesc;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView titleIcon;

  private XyItemVideoMeetingBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull View divider, @NonNull AppCompatTextView linkDesc,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView titleIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider = divider;
    this.linkDesc = linkDesc;
    this.subTitle = subTitle;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemVideoMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemVideoMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to resolve layout params; attaching is done by hand below. A
    // null parent combined with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.xy_item_video_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemVideoMeetingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView is the root cast, not a child lookup, so it needs no null check and is the same
      // object as rootView. A root of another type throws ClassCastException here, before any ID
      // is checked.
      CardView cardView = (CardView) rootView;

      // id is set before each search so that a break leaves it pointing at the missing view's ID.
      // With two views absent, only the earlier one in this order is reported.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.link_desc;
      AppCompatTextView linkDesc = rootView.findViewById(id);
      if (linkDesc == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      AppCompatImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      // Runs only after divider, link_desc, sub_title, title and title_icon were all found.
      return new XyItemVideoMeetingBinding((CardView) rootView, cardView, divider, linkDesc,
          subTitle, title, titleIcon);
    }
    // getResourceName gives a readable name such as <package>:id/title for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
