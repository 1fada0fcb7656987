/*
 * Binds a screen that lists one company or department level. It holds a title bar, a text view for
 * the current level's title, a RecyclerView and the included selected-items bar. Callers inflate
 * it through the overloads below or bind an existing root, and the fields are fixed once bind has
 * built the binding.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/** Binding for R.layout.xy_im_select_member_company_depart. */
public final class XyImSelectMemberCompanyDepartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCurTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The bar's binding is built from the view with include_share_show, so its own TextViews come
   * from inside that included view rather than from the whole screen.
   */
  @NonNull
  public final XyImShareSelectedShowBarBinding includeShareShow;

  private XyImSelectMemberCompanyDepartBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar, @NonNull TextView tvCurTitle, @NonNull RecyclerView rvList, @NonNull XyImShareSelectedShowBarBinding includeShareShow) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvCurTitle = tvCurTitle;
    this.rvList = rvList;
    this.includeShareShow = includeShareShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImSelectMemberCompanyDepartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImSelectMemberCompanyDepartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: the root is inflated with the parent for layout
    // parameters only, then added to the parent when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.xy_im_select_member_company_depart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImSelectMemberCompanyDepartBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor's order: title bar, title text, list, then the bar
    // binding. Lookups are cast without a presence check.
    return new XyImSelectMemberCompanyDepartBinding((LinearLayout) rootView,
        (CommonTitleBar) rootView.findViewById(R.id.title_bar),
        (TextView) rootView.findViewById(R.id.tv_cur_title),
        (RecyclerView) rootView.findViewById(R.id.rv_list),
        XyImShareSelectedShowBarBinding.bind(rootView.findViewById(R.id.include_share_show)));
  }
}
