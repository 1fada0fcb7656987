/*
 * Wraps the service entry's root and its single icon. inflate() inflates the layout detached, adds
 * it to the parent only on request, and calls bind(). bind() finds the icon by id.
 */
package com.telneria.xtravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xtravel.R;

/** View binding of R.layout.xtravel_adapter_value_added_menu, as the view binding compiler generates it: a value-added service. */
public final class XtravelAdapterValueAddedMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Private, so bind() is the only way to build it.
   */
  private XtravelAdapterValueAddedMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XtravelAdapterValueAddedMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the entry's own root rather than the parent.
    View root = inflater.inflate(R.layout.xtravel_adapter_value_added_menu, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XtravelAdapterValueAddedMenuBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, and iv_icon must be found beneath it for ivIcon to hold a
    // view.
    return new XtravelAdapterValueAddedMenuBinding((LinearLayout) rootView, rootView.findViewById(R.id.iv_icon));
  }
}
