/*
 * Binds one list row whose root is a LinearLayout holding a CheckBox for its selected state. The
 * row can be inflated through either overload or bound on a recycled view, and the binding then
 * keeps the one CheckBox reference.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telneria.xinyou.uikit.R;

/** Binding for R.layout.xy_im_select_member_company_item. */
public final class XyImSelectMemberCompanyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectState;

  private XyImSelectMemberCompanyItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectState) {
    this.rootView = rootView;
    this.cbSelectState = cbSelectState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImSelectMemberCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImSelectMemberCompanyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing; when attachToParent is true the root is added to the parent
    // afterward, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.xy_im_select_member_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImSelectMemberCompanyItemBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException. The CheckBox lookup
    // is cast and passed on unchecked.
    return new XyImSelectMemberCompanyItemBinding((LinearLayout) rootView,
        (CheckBox) rootView.findViewById(R.id.cb_select_state));
  }
}
