/*
 * Holds the row's root and its four text views. inflate() inflates the layout without attaching
 * it, adds it to the parent only when asked, then calls bind(). bind() finds each child by id and
 * wraps them with the root. The fields are final, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.telneria.xtravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xtravel.R;

/** View binding of R.layout.xtravel_adapter_flight_item, as the view binding compiler generates it: a special flight. */
public final class XtravelAdapterFlightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind() is the only way to build one.
   */
  private XtravelAdapterFlightItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFrom, @NonNull TextView tvTo, @NonNull TextView tvTag, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
    this.tvTag = tvTag;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XtravelAdapterFlightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself rather than the parent. Attaching
    // is then done separately with addView.
    View root = inflater.inflate(R.layout.xtravel_adapter_flight_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XtravelAdapterFlightItemBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout, so a layout with another root type throws
    // ClassCastException. Each of the four ids has to exist under rootView for its field to hold a
    // view.
    return new XtravelAdapterFlightItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv_from), rootView.findViewById(R.id.tv_to), rootView.findViewById(R.id.tv_tag), rootView.findViewById(R.id.tv_price));
  }
}
