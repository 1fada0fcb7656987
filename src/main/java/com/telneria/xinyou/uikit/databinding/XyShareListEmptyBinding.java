/*
 * Wraps the empty share-list layout, whose only held view is its LinearLayout root: inflate builds
 * the layout, optionally adds it to a parent, and bind casts the root.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telneria.xinyou.uikit.R;

/** Binding for R.layout.xy_share_list_empty. */
public final class XyShareListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private XyShareListEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyShareListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyShareListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_share_list_empty, parent, false);
    // Adding the view here rather than through inflate keeps the attach optional while the root
    // still gets the parent's layout params; parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyShareListEmptyBinding bind(@NonNull View rootView) {
    // No child views are looked up, so bind only checks, through the cast, that the view is a
    // LinearLayout.
    return new XyShareListEmptyBinding((LinearLayout) rootView);
  }
}
