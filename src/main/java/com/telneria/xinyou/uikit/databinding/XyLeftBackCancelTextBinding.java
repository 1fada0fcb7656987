/*
 * Binds the xy_left_back_cancel_text layout, rooted at a QMUIRelativeLayout, to its single
 * tv_cancel text view. Either inflate overload calls bind. bind looks up tv_cancel and throws a
 * NullPointerException naming that ID if it is absent.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class XyLeftBackCancelTextBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  private XyLeftBackCancelTextBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLeftBackCancelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLeftBackCancelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching happens through addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.xy_left_back_cancel_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLeftBackCancelTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast happens only after tv_cancel is found; a root of another type throws
      // ClassCastException here.
      return new XyLeftBackCancelTextBinding((QMUIRelativeLayout) rootView, tvCancel);
    }
    // tv_cancel is the only ID checked, so this message can only ever name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
