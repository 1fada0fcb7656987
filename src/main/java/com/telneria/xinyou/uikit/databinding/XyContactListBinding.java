/*
 * A view binding for the contact list layout: a LinearLayout root with one RecyclerView, which
 * bind() finds by id and keeps as a field.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telneria.xinyou.uikit.R;

/** Binding for R.layout.xy_contact_list. */
public final class XyContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvContactList;

  private XyContactListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContactList) {
    this.rootView = rootView;
    this.rvContactList = rvContactList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps a parent's layout parameters in use, while adding the view is done by
    // hand below.
    View root = inflater.inflate(R.layout.xy_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyContactListBinding bind(@NonNull View rootView) {
    // Casting the root to LinearLayout ties this binding to that root type.
    return new XyContactListBinding((LinearLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.rv_contact_list));
  }
}
