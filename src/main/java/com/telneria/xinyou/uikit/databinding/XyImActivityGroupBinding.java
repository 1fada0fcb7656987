/*
 * Holds typed references to the views of one inflated layout: a title bar, an included search row
 * wrapped in its own binding, and a RecyclerView. Both inflate overloads end in bind, and bind can
 * also be called on a view inflated elsewhere. The ids are read once in bind, and the fields keep
 * those references for as long as the binding lives.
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

/** Binding for R.layout.xy_im_activity_group. */
public final class XyImActivityGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final XyImShareSearchButtonBinding includeSearch;

  @NonNull
  public final RecyclerView rvGroupName;

  private XyImActivityGroupBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar, @NonNull XyImShareSearchButtonBinding includeSearch, @NonNull RecyclerView rvGroupName) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.includeSearch = includeSearch;
    this.rvGroupName = rvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImActivityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters, with attachment forced
    // off; attaching is done below instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_im_activity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImActivityGroupBinding bind(@NonNull View rootView) {
    // Each lookup is cast and passed on as found, with no presence check. The search row is bound
    // by its own class on the view carrying include_search.
    return new XyImActivityGroupBinding((LinearLayout) rootView,
        (CommonTitleBar) rootView.findViewById(R.id.title_bar),
        XyImShareSearchButtonBinding.bind(rootView.findViewById(R.id.include_search)),
        (RecyclerView) rootView.findViewById(R.id.rv_group_name));
  }
}
