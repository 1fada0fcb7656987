/*
 * Wraps the hotel row's root and its seven children: one image and six text views. inflate()
 * inflates the layout detached, adds it to the parent only if asked, and passes the root to
 * bind(). bind() looks up every child by id in a single constructor call. All fields are final, so
 * each binding belongs to exactly one inflated tree, and a holder keeping it avoids repeated
 * lookups.
 */
package com.telneria.xtravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xtravel.R;

/** View binding of R.layout.xtravel_adapter_hotel_item, as the view binding compiler generates it: a hotel. */
public final class XtravelAdapterHotelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind() is the only way to create the binding.
   */
  private XtravelAdapterHotelItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvScore, @NonNull TextView tvRating, @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvScore = tvScore;
    this.tvRating = tvRating;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XtravelAdapterHotelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated row comes back, not the parent. addView below does the
    // attaching when it is wanted.
    View root = inflater.inflate(R.layout.xtravel_adapter_hotel_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent has to be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XtravelAdapterHotelItemBinding bind(@NonNull View rootView) {
    // Casting to LinearLayout fails with ClassCastException if the layout's root is another type.
    // The seven ids, from iv_icon through tv_price, must each exist under rootView for the fields
    // to hold views.
    return new XtravelAdapterHotelItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.iv_icon), rootView.findViewById(R.id.tv_title), rootView.findViewById(R.id.tv_score), rootView.findViewById(R.id.tv_rating), rootView.findViewById(R.id.tv_tag1), rootView.findViewById(R.id.tv_tag2), rootView.findViewById(R.id.tv_price));
  }
}
