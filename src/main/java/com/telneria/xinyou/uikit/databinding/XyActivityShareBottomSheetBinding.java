/*
 * Binds the xy_activity_share_bottom_sheet layout, whose root must be a FrameLayout, holding
 * thirteen child views as final fields. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each view by id in a fixed order and builds the object only once all
 * are found; otherwise it throws NullPointerException naming the first absent id. Each field's
 * declared type sets what findViewById is cast to, so a view of another class under the same id
 * fails with ClassCastException at that lookup.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class XyActivityShareBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any widget under divider_line satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final QMUIRadiusImageView ivUrlIcon;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final QMUIRoundRelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlXinQuan;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvEnterpriseName1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  /**
   * Private, and called only from bind after every lookup has returned non-null.
   */
  private XyActivityShareBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerLine, @NonNull ImageView ivIcon, @NonNull ImageView ivIcon1,
      @NonNull QMUIRadiusImageView ivUrlIcon, @NonNull RelativeLayout rlContact,
      @NonNull QMUIRoundRelativeLayout rlContent, @NonNull RelativeLayout rlXinQuan,
      @NonNull TextView tvAppName, @NonNull TextView tvClose, @NonNull TextView tvEnterpriseName,
      @NonNull TextView tvEnterpriseName1, @NonNull TextView tvTitle, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.ivUrlIcon = ivUrlIcon;
    this.rlContact = rlContact;
    this.rlContent = rlContent;
    this.rlXinQuan = rlXinQuan;
    this.tvAppName = tvAppName;
    this.tvClose = tvClose;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvEnterpriseName1 = tvEnterpriseName1;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root stays detached and without parent-derived layout params.
   */
  @NonNull
  public static XyActivityShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it after inflating
   * with attachToRoot false.
   */
  @NonNull
  public static XyActivityShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_activity_share_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, and the cast runs only after all lookups.
   */
  @NonNull
  public static XyActivityShareBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    // Suppose tv_close is absent. The lookups from divider_line through tv_app_name succeed, id is
    // then set to R.id.tv_close, that lookup returns null, and the break lands on the error path
    // with that id. Later ids such as tv_title are never checked.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // iv_icon1 is a separate id from iv_icon, and both must be present for bind to succeed.
      id = R.id.iv_icon1;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_url_icon;
      QMUIRadiusImageView ivUrlIcon = rootView.findViewById(id);
      if (ivUrlIcon == null) {
        break missingId;
      }

      id = R.id.rl_contact;
      RelativeLayout rlContact = rootView.findViewById(id);
      if (rlContact == null) {
        break missingId;
      }

      id = R.id.rl_content;
      QMUIRoundRelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_xin_quan;
      RelativeLayout rlXinQuan = rootView.findViewById(id);
      if (rlXinQuan == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = rootView.findViewById(id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      // Distinct from tv_enterprise_name, and likewise required.
      id = R.id.tv_enterprise_name1;
      TextView tvEnterpriseName1 = rootView.findViewById(id);
      if (tvEnterpriseName1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      return new XyActivityShareBottomSheetBinding((FrameLayout) rootView, dividerLine, ivIcon,
          ivIcon1, ivUrlIcon, rlContact, rlContent, rlXinQuan, tvAppName, tvClose, tvEnterpriseName,
          tvEnterpriseName1, tvTitle, tvUrl);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
