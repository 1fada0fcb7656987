/*
 * Gives typed access to the more sheet's views: inflate builds the layout with no parent, and bind
 * casts the root to LinearLayout and looks up the cancel, delete-friend and send-card TextViews
 * once, so callers attach their click handlers through the public fields.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

/** Binding for R.layout.xy_userinfo_more: the profile's more sheet (send card, add or delete friend, cancel). */
public final class XyUserinfoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView deleteFriend;

  @NonNull
  public final TextView sendCard;

  private XyUserinfoMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView deleteFriend, @NonNull TextView sendCard) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.deleteFriend = deleteFriend;
    this.sendCard = sendCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyUserinfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Only a parentless inflate is offered, so the caller must add getRoot() wherever the sheet is
    // shown.
    View root = inflater.inflate(R.layout.xy_userinfo_more, null, false);
    return bind(root);
  }

  @NonNull
  public static XyUserinfoMoreBinding bind(@NonNull View rootView) {
    // Each id looked up here must exist under this root as a TextView.
    return new XyUserinfoMoreBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.btn_cancel),
        (TextView) rootView.findViewById(R.id.delete_friend), (TextView) rootView.findViewById(R.id.send_card));
  }
}
