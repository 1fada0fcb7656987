/*
 * Binds the views of the xy_item_outter_link layout, whose root is a CardView, into typed final
 * fields. Callers then reach its two ConstraintLayout sections, images, texts and divider without
 * repeated lookups. Both inflate overloads lead into bind, which resolves each required child by
 * ID. bind either builds the binding or throws an exception naming the first ID it could not find.
 * An instance holds only view references and no other state.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class XyItemOutterLinkBinding implements ViewBinding {
  /**
   * Kept apart from cardView, although bind passes the same CardView object for both, so getRoot()
   * and cardView return one instance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clCommon;

  @NonNull
  public final ConstraintLayout clShop;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconLink;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final AppCompatTextView linkDesc;

  @NonNull
  public final TextView linkDesc1;

  @NonNull
  public final RelativeLayout rlSubTitle;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private XyItemOutterLinkBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clCommon, @NonNull ConstraintLayout clShop, @NonNull View divider,
      @NonNull AppCompatImageView iconLink, @NonNull RoundedImageView ivPic,
      @NonNull AppCompatTextView linkDesc, @NonNull TextView linkDesc1,
      @NonNull RelativeLayout rlSubTitle, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clCommon = clCommon;
    this.clShop = clShop;
    this.divider = divider;
    this.iconLink = iconLink;
    this.ivPic = ivPic;
    this.linkDesc = linkDesc;
    this.linkDesc1 = linkDesc1;
    this.rlSubTitle = rlSubTitle;
    this.subTitle = subTitle;
    this.title = title;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemOutterLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_* attributes are not turned into
    // layout params and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemOutterLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout_* attributes become layout params of the parent's type,
    // but always passes false so the addView below is the only attach step. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.xy_item_outter_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemOutterLinkBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, which the error message below uses.
    int id;
    missingId: {
      // The root itself is the card, so this cast supplies the cardView field. If the layout's
      // root is not a CardView, it throws ClassCastException before any child lookup.
      CardView cardView = (CardView) rootView;

      // Each step sets id before searching, so the lookups run in this fixed order and only the
      // first missing view is reported. findViewById checks rootView and all its descendants.
      id = R.id.cl_common;
      ConstraintLayout clCommon = rootView.findViewById(id);
      if (clCommon == null) {
        break missingId;
      }

      id = R.id.cl_shop;
      ConstraintLayout clShop = rootView.findViewById(id);
      if (clShop == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_link;
      AppCompatImageView iconLink = rootView.findViewById(id);
      if (iconLink == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundedImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.link_desc;
      AppCompatTextView linkDesc = rootView.findViewById(id);
      if (linkDesc == null) {
        break missingId;
      }

      id = R.id.link_desc1;
      TextView linkDesc1 = rootView.findViewById(id);
      if (linkDesc1 == null) {
        break missingId;
      }

      id = R.id.rl_sub_title;
      RelativeLayout rlSubTitle = rootView.findViewById(id);
      if (rlSubTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups returned non-null, which is what keeps every
      // @NonNull field non-null.
      return new XyItemOutterLinkBinding((CardView) rootView, cardView, clCommon, clShop, divider,
          iconLink, ivPic, linkDesc, linkDesc1, rlSubTitle, subTitle, title, tvSubTitle, tvTitle);
    }
    // Turns the numeric ID into its full resource name, for example <package>:id/cl_shop if
    // cl_shop was absent, so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
