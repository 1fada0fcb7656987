/*
 * Binds a member-picking screen: a title bar, a RecyclerView and two included rows, the search row
 * and the selected-items bar. Each included row is held as its own binding. Inflating goes through
 * bind, so a view inflated elsewhere can be bound the same way.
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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/** Binding for R.layout.xy_im_select_member. */
public final class XyImSelectMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final XyImShareSearchButtonBinding includeSearch;

  @NonNull
  public final XyImShareSelectedShowBarBinding includeShareShow;

  @NonNull
  public final RecyclerView rvList;

  private XyImSelectMemberBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar, @NonNull XyImShareSearchButtonBinding includeSearch, @NonNull XyImShareSelectedShowBarBinding includeShareShow, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.includeSearch = includeSearch;
    this.includeShareShow = includeShareShow;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is created without any parent's layout parameters
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImSelectMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand, so attachToParent true with a null
    // parent fails on the addView call.
    View root = inflater.inflate(R.layout.xy_im_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImSelectMemberBinding bind(@NonNull View rootView) {
    // Each included row's bind is handed the view found by its include id, so that row's children
    // are looked up only inside it. The remaining lookups are cast and passed on unchecked.
    return new XyImSelectMemberBinding((LinearLayout) rootView,
        (CommonTitleBar) rootView.findViewById(R.id.title_bar),
        XyImShareSearchButtonBinding.bind(rootView.findViewById(R.id.include_search)),
        XyImShareSelectedShowBarBinding.bind(rootView.findViewById(R.id.include_share_show)),
        (RecyclerView) rootView.findViewById(R.id.rv_list));
  }
}
