/*
 * A view binding for the business list screen. inflate() builds the layout and bind() wraps a root
 * view, finding the title bar and the recycler view by id once so that callers reach them as
 * fields.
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

/** Binding for R.layout.xy_activity_business_list. */
public final class XyActivityBusinessListBinding implements ViewBinding {
  /**
   * The layout's root; bind() casts it to LinearLayout, so a root of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  private XyActivityBusinessListBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityBusinessListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityBusinessListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that a given parent supplies the layout parameters; adding to
    // the parent is done by hand below when asked.
    View root = inflater.inflate(R.layout.xy_activity_business_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityBusinessListBinding bind(@NonNull View rootView) {
    // Each child is looked up once here, and the fields then hold those references.
    return new XyActivityBusinessListBinding((LinearLayout) rootView,
        (CommonTitleBar) rootView.findViewById(R.id.title_bar),
        (RecyclerView) rootView.findViewById(R.id.recycler_view));
  }
}
