/*
 * Holds the views of the confirm-button layout: both inflate methods build the layout and hand its
 * root to bind, which casts the root to a FrameLayout and looks up the R.id.btn_confirm TextView
 * once, so callers reach it through btnConfirm.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telneria.xinyou.uikit.R;

/** Binding for R.layout.xy_right_btn_confirm. */
public final class XyRightBtnConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  private XyRightBtnConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyRightBtnConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyRightBtnConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets the parent's layout params
    // without being added yet; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xy_right_btn_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyRightBtnConfirmBinding bind(@NonNull View rootView) {
    // bind also works on a view inflated elsewhere, as long as it is this layout's FrameLayout
    // root.
    return new XyRightBtnConfirmBinding((FrameLayout) rootView,
        (TextView) rootView.findViewById(R.id.btn_confirm));
  }
}
