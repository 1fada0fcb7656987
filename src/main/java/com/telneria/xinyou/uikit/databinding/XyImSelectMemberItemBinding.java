/*
 * Maps the views of the xy_im_select_member_item layout onto typed final fields so callers can
 * reach them without repeated lookups. A binding comes either from inflating the layout, where
 * both inflate overloads end in bind, or from passing an existing subtree to bind. The second way
 * is how XyImSelectMemberHeaderBinding reuses it for its inc_at_all include. bind checks the ids
 * one after another and builds the instance only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * When created through XyImSelectMemberHeaderBinding, these views belong to that header's
 * inc_at_all subtree, not to a separately inflated layout.
 */
public final class XyImSelectMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CheckBox cbSelectState;

  @NonNull
  public final RoundedImageView civHead;

  /**
   * clRoot is a child looked up by id. It is not the binding's root, which is the LinearLayout
   * passed to bind.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final AppCompatTextView tvFoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private XyImSelectMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull SingleTextHeadPic avatarText, @NonNull View bottomLine,
      @NonNull CheckBox cbSelectState, @NonNull RoundedImageView civHead,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatTextView header, @NonNull ImageView ivMore,
      @NonNull LinearLayout llFoot, @NonNull AppCompatTextView tvFoot, @NonNull TextView tvName,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.avatarText = avatarText;
    this.bottomLine = bottomLine;
    this.cbSelectState = cbSelectState;
    this.civHead = civHead;
    this.clRoot = clRoot;
    this.header = header;
    this.ivMore = ivMore;
    this.llFoot = llFoot;
    this.tvFoot = tvFoot;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImSelectMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are not applied as LayoutParams until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImSelectMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.xy_im_select_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups include rootView itself and its descendants. A view of a different class under a
   * required id throws ClassCastException at the assignment rather than the missing-view
   * exception.
   */
  @NonNull
  public static XyImSelectMemberItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Success returns from inside the block, so the statements after it run only after a break.
    missingId: {
      // The order of the checks decides which missing id is reported. Example: if both avatar_text
      // and tv_name are absent, the message names avatar_text because its check comes first.
      id = R.id.avatar_text;
      SingleTextHeadPic avatarText = rootView.findViewById(id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cb_select_state;
      CheckBox cbSelectState = rootView.findViewById(id);
      if (cbSelectState == null) {
        break missingId;
      }

      id = R.id.civ_head;
      RoundedImageView civHead = rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_foot;
      LinearLayout llFoot = rootView.findViewById(id);
      if (llFoot == null) {
        break missingId;
      }

      id = R.id.tv_foot;
      AppCompatTextView tvFoot = rootView.findViewById(id);
      if (tvFoot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new XyImSelectMemberItemBinding((LinearLayout) rootView, avatarText, bottomLine,
          cbSelectState, civHead, clRoot, header, ivMore, llFoot, tvFoot, tvName, tvPosition);
    }
    // Converts the id still held from the failed step into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
