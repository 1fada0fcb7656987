/*
 * Binds the search row: a root LinearLayout with a separate ll_search LinearLayout inside it, an
 * edit field and a cancel text. Besides being inflated alone, it is built by other bindings' bind
 * methods from the view carrying their include_search id. In that case the root here is the
 * included view, and these ids are searched only within it.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import com.telneria.xinyou.uikit.R;

/** Binding for R.layout.xy_im_share_search_button. */
public final class XyImShareSearchButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A distinct LinearLayout found by ll_search inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final TextView btnCancel;

  private XyImShareSearchButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSearch, @NonNull AppCompatEditText search, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.search = search;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImShareSearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImShareSearchButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the root is added to the parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.xy_im_share_search_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImShareSearchButtonBinding bind(@NonNull View rootView) {
    // The passed view is cast to LinearLayout as the root, and the three children are cast from
    // plain lookups with no presence check.
    return new XyImShareSearchButtonBinding((LinearLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.ll_search),
        (AppCompatEditText) rootView.findViewById(R.id.search),
        (TextView) rootView.findViewById(R.id.btn_cancel));
  }
}
