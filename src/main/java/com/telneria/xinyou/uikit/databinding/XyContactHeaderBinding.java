/*
 * A view binding for the contact list header. Its root is a QMUILinearLayout holding three
 * LinearLayout rows, with the ids item_my_group, item_newer_friend and item_my_friend; bind()
 * finds the rows once and the fields keep them.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.telneria.xinyou.uikit.R;

/** Binding for R.layout.xy_contact_header. */
public final class XyContactHeaderBinding implements ViewBinding {
  /**
   * Typed as QMUILinearLayout, so the layout's root must be that class or bind() fails on the
   * cast.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final LinearLayout itemMyGroup;

  @NonNull
  public final LinearLayout itemNewerFriend;

  @NonNull
  public final LinearLayout itemMyFriend;

  private XyContactHeaderBinding(@NonNull QMUILinearLayout rootView, @NonNull LinearLayout itemMyGroup, @NonNull LinearLayout itemNewerFriend, @NonNull LinearLayout itemMyFriend) {
    this.rootView = rootView;
    this.itemMyGroup = itemMyGroup;
    this.itemNewerFriend = itemNewerFriend;
    this.itemMyFriend = itemMyFriend;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyContactHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyContactHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a parent's layout parameters are still used; attaching is done
    // by hand next.
    View root = inflater.inflate(R.layout.xy_contact_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyContactHeaderBinding bind(@NonNull View rootView) {
    // Each row is cast to LinearLayout, so a view of another type at one of these ids fails here.
    return new XyContactHeaderBinding((QMUILinearLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.item_my_group),
        (LinearLayout) rootView.findViewById(R.id.item_newer_friend),
        (LinearLayout) rootView.findViewById(R.id.item_my_friend));
  }
}
