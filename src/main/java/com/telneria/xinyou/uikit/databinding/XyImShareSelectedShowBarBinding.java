/*
 * Binds the selected-items bar of two TextViews under a LinearLayout root. Other bindings create
 * it from the view with their include_share_show id, and it can also be inflated on its own.
 * Either way the root cast and the two lookups happen once in bind.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telneria.xinyou.uikit.R;

/** Binding for R.layout.xy_im_share_selected_show_bar. */
public final class XyImShareSelectedShowBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectShow;

  private XyImShareSelectedShowBarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSelectAll, @NonNull TextView tvSelectShow) {
    this.rootView = rootView;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectShow = tvSelectShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImShareSelectedShowBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImShareSelectedShowBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to the parent only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_im_share_selected_show_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImShareSelectedShowBarBinding bind(@NonNull View rootView) {
    // Both TextViews are looked up under the given root and cast as found, without checking that
    // either id exists.
    return new XyImShareSelectedShowBarBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.tv_select_all),
        (TextView) rootView.findViewById(R.id.tv_select_show));
  }
}
