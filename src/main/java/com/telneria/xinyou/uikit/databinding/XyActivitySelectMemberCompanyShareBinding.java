/*
 * Binds the xy_activity_select_member_company_share layout, whose root must be a ConstraintLayout,
 * exposing a list, a title bar and two included sub-layouts. The included sub-layouts are exposed
 * as their own binding objects rather than plain views, so callers reach their inner views through
 * those objects. inflate always ends in bind, and bind either returns a fully populated instance
 * or throws NullPointerException naming the first absent id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivitySelectMemberCompanyShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding over the include_search sub-layout, built by that binding's own bind from the view
   * found under include_search.
   */
  @NonNull
  public final XyImShareSearchButtonBinding includeSearch;

  @NonNull
  public final XyImShareSelectedShowBarBinding includeShareShow;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CommonTitleBar titleBar;

  private XyActivitySelectMemberCompanyShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull XyImShareSearchButtonBinding includeSearch,
      @NonNull XyImShareSelectedShowBarBinding includeShareShow, @NonNull RecyclerView rvList,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.includeShareShow = includeShareShow;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivitySelectMemberCompanyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivitySelectMemberCompanyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xy_activity_select_member_company_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivitySelectMemberCompanyShareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    // The two include ids are looked up first. Each found include root is handed to its binding's
    // bind before the next id is tried, so an exception from a nested bind stops the process
    // before rv_list or title_bar are checked.
    missingId: {
      id = R.id.include_search;
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      XyImShareSearchButtonBinding binding_includeSearch = XyImShareSearchButtonBinding.bind(includeSearch);

      id = R.id.include_share_show;
      View includeShareShow = rootView.findViewById(id);
      if (includeShareShow == null) {
        break missingId;
      }
      XyImShareSelectedShowBarBinding binding_includeShareShow = XyImShareSelectedShowBarBinding.bind(includeShareShow);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed.
      return new XyActivitySelectMemberCompanyShareBinding((ConstraintLayout) rootView,
          binding_includeSearch, binding_includeShareShow, rvList, titleBar);
    }
    // id holds the last id tried, which is the first one not found in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
