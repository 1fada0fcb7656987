/*
 * A view binding for the work fragment: a FrameLayout root with one RecyclerView, which bind()
 * finds by id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telneria.xinyou.uikit.R;

/** Binding for R.layout.xy_fragment_work. */
public final class XyFragmentWorkBinding implements ViewBinding {
  /**
   * bind() casts the root to FrameLayout, so the layout's root has to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private XyFragmentWorkBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyFragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the layout parameters written on the root are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyFragmentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps a parent's layout parameters in use, while adding the view is done by
    // hand below.
    View root = inflater.inflate(R.layout.xy_fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyFragmentWorkBinding bind(@NonNull View rootView) {
    return new XyFragmentWorkBinding((FrameLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.rv_list));
  }
}
