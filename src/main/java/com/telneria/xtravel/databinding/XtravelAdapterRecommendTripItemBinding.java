/*
 * Holds the trip row's root with its image and two text views. inflate() creates the layout
 * detached, attaches it only when asked, and hands the root to bind(). bind() finds the three
 * children by id and builds the binding in one call. The fields are final, so the binding is fixed
 * to that one view tree.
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

/** View binding of R.layout.xtravel_adapter_recommend_trip_item, as the view binding compiler generates it: a recommended trip. */
public final class XtravelAdapterRecommendTripItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecommendTrip;

  @NonNull
  public final TextView tvRecommendTripTitle;

  @NonNull
  public final TextView tvRecommendTripPrice;

  /**
   * Private; bind() is the only route to an instance.
   */
  private XtravelAdapterRecommendTripItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRecommendTrip, @NonNull TextView tvRecommendTripTitle, @NonNull TextView tvRecommendTripPrice) {
    this.rootView = rootView;
    this.ivRecommendTrip = ivRecommendTrip;
    this.tvRecommendTripTitle = tvRecommendTripTitle;
    this.tvRecommendTripPrice = tvRecommendTripPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XtravelAdapterRecommendTripItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the trip row rather than its parent, and attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.xtravel_adapter_recommend_trip_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XtravelAdapterRecommendTripItemBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws. The ids iv_recommend_trip,
    // tv_recommend_trip_title and tv_recommend_trip_price must each be present under rootView for
    // their fields to refer to views.
    return new XtravelAdapterRecommendTripItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.iv_recommend_trip), rootView.findViewById(R.id.tv_recommend_trip_title), rootView.findViewById(R.id.tv_recommend_trip_price));
  }
}
