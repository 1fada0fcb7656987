/*
 * Binds the xy_transpond_results_show_dialog layout, rooted at a QMUILinearLayout, into typed
 * fields. These cover a transpond_to_one container with avatar and name views, a transpond_to_many
 * RecyclerView, a cl_pic group with picture and video images, msg_content text and a left_msg edit
 * text. inflate builds the views, and bind resolves the ten children in a fixed order. It creates
 * the binding only when every one exists and otherwise throws a NullPointerException with the
 * first missing ID's name.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class XyTranspondResultsShowDialogBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final AppCompatImageView avatarToOne;

  @NonNull
  public final ConstraintLayout clPic;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final AppCompatEditText leftMsg;

  @NonNull
  public final AppCompatTextView msgContent;

  @NonNull
  public final AppCompatTextView nameToOne;

  @NonNull
  public final RecyclerView transpondToMany;

  @NonNull
  public final QMUILinearLayout transpondToOne;

  private XyTranspondResultsShowDialogBinding(@NonNull QMUILinearLayout rootView,
      @NonNull SingleTextHeadPic avatarText, @NonNull AppCompatImageView avatarToOne,
      @NonNull ConstraintLayout clPic, @NonNull AppCompatImageView ivPic,
      @NonNull AppCompatImageView ivVideo, @NonNull AppCompatEditText leftMsg,
      @NonNull AppCompatTextView msgContent, @NonNull AppCompatTextView nameToOne,
      @NonNull RecyclerView transpondToMany, @NonNull QMUILinearLayout transpondToOne) {
    this.rootView = rootView;
    this.avatarText = avatarText;
    this.avatarToOne = avatarToOne;
    this.clPic = clPic;
    this.ivPic = ivPic;
    this.ivVideo = ivVideo;
    this.leftMsg = leftMsg;
    this.msgContent = msgContent;
    this.nameToOne = nameToOne;
    this.transpondToMany = transpondToMany;
    this.transpondToOne = transpondToOne;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyTranspondResultsShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyTranspondResultsShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to resolve the root's layout params; a true attachToParent with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.xy_transpond_results_show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyTranspondResultsShowDialogBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both cl_pic and
      // msg_content are missing, only cl_pic is reported.
      id = R.id.avatar_text;
      SingleTextHeadPic avatarText = rootView.findViewById(id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.avatar_to_one;
      AppCompatImageView avatarToOne = rootView.findViewById(id);
      if (avatarToOne == null) {
        break missingId;
      }

      id = R.id.cl_pic;
      ConstraintLayout clPic = rootView.findViewById(id);
      if (clPic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.left_msg;
      AppCompatEditText leftMsg = rootView.findViewById(id);
      if (leftMsg == null) {
        break missingId;
      }

      id = R.id.msg_content;
      AppCompatTextView msgContent = rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.name_to_one;
      AppCompatTextView nameToOne = rootView.findViewById(id);
      if (nameToOne == null) {
        break missingId;
      }

      id = R.id.transpond_to_many;
      RecyclerView transpondToMany = rootView.findViewById(id);
      if (transpondToMany == null) {
        break missingId;
      }

      id = R.id.transpond_to_one;
      // findViewById also tests the view it is called on, so this search can match the root itself
      // if the root carries the transpond_to_one ID.
      QMUILinearLayout transpondToOne = rootView.findViewById(id);
      if (transpondToOne == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast comes last, so a root that is
      // not a QMUILinearLayout throws ClassCastException only after every child was found.
      return new XyTranspondResultsShowDialogBinding((QMUILinearLayout) rootView, avatarText,
          avatarToOne, clPic, ivPic, ivVideo, leftMsg, msgContent, nameToOne, transpondToMany,
          transpondToOne);
    }
    // Converts the failed ID into its resource name, for example <package>:id/left_msg, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
