/*
 * Binds the bottom action bar used in multi-select: a LinearLayout root with a forward TextView
 * and a merge-forward TextView. The bind method requires both children and throws a
 * NullPointerException with the first missing id's resource name. The inflate overloads inflate
 * detached, attach on request and then call bind.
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

/**
 * Binds R.layout.xy_multiple_bottom_options: the actions on the messages picked in multi-select.
 */
public final class XyMultipleBottomOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvForward;
  @NonNull
  public final TextView tvMergeForward;
  private XyMultipleBottomOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvForward, @NonNull TextView tvMergeForward) {
    this.rootView = rootView;
    this.tvForward = tvForward;
    this.tvMergeForward = tvMergeForward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyMultipleBottomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyMultipleBottomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_multiple_bottom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyMultipleBottomOptionsBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up, so the code after the labeled block can name it in the
    // exception.
    int id;
    missingId: {
      id = R.id.tv_forward;
      TextView tvForward = rootView.findViewById(id);
      if (tvForward == null) {
        break missingId;
      }
      // The second lookup runs only after tv_forward was found, so at most one missing id is ever
      // reported, the earlier one in this order.
      id = R.id.tv_merge_forward;
      TextView tvMergeForward = rootView.findViewById(id);
      if (tvMergeForward == null) {
        break missingId;
      }
      return new XyMultipleBottomOptionsBinding((LinearLayout) rootView, tvForward, tvMergeForward);
    }
    // For example, with tv_forward absent, the break happens with id equal to R.id.tv_forward. The
    // exception then names package:id/tv_forward even if tv_merge_forward is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
