/*
 * Gives typed access to the call sheet's views: inflate builds the layout with no parent, and bind
 * casts the root to LinearLayout and looks up the cancel TextView and the QMUILinkTextView for the
 * number once, so callers fill and wire them through the public fields.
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

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.telneria.xinyou.uikit.R;

/** Binding for R.layout.xy_userinfo_call: the profile's call sheet (the number as a link, cancel). */
public final class XyUserinfoCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final QMUILinkTextView phoneNumber;

  private XyUserinfoCallBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull QMUILinkTextView phoneNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyUserinfoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Only a parentless inflate is offered, so the root is never attached here and the caller must
    // add getRoot() wherever the sheet is shown.
    View root = inflater.inflate(R.layout.xy_userinfo_call, null, false);
    return bind(root);
  }

  @NonNull
  public static XyUserinfoCallBinding bind(@NonNull View rootView) {
    // Each cast must match the layout's view types, and both ids must exist under this root.
    return new XyUserinfoCallBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.btn_cancel),
        (QMUILinkTextView) rootView.findViewById(R.id.phone_number));
  }
}
