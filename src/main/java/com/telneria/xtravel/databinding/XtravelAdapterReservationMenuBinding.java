/*
 * Keeps the entry's root together with its icon, title, description and tag views. inflate()
 * inflates the layout detached, adds it to the parent only on request, then calls bind(). bind()
 * resolves the four children by id. Since the fields are final, one binding serves one inflated
 * tree.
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

/** View binding of R.layout.xtravel_adapter_reservation_menu, as the view binding compiler generates it: a reservation entry. */
public final class XtravelAdapterReservationMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so bind() is the only way to make one.
   */
  private XtravelAdapterReservationMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XtravelAdapterReservationMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the entry's own root. Any attaching happens through addView.
    View root = inflater.inflate(R.layout.xtravel_adapter_reservation_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XtravelAdapterReservationMenuBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout, so another root type fails with ClassCastException.
    // iv_icon, tv_title, tv_desc and tv_tag must all exist under rootView for the fields to hold
    // views.
    return new XtravelAdapterReservationMenuBinding((LinearLayout) rootView, rootView.findViewById(R.id.iv_icon), rootView.findViewById(R.id.tv_title), rootView.findViewById(R.id.tv_desc), rootView.findViewById(R.id.tv_tag));
  }
}
