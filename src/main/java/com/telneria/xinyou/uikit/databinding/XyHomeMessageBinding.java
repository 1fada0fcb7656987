/*
 * A view binding for the home message tab: a FrameLayout root with the conversation RecyclerView,
 * which bind() finds by id once.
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

/** Binding for R.layout.xy_home_message: the chat tab's conversation list. */
public final class XyHomeMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The conversation list; this binding only finds it and sets nothing on it.
   */
  @NonNull
  public final RecyclerView homeConversationList;

  private XyHomeMessageBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView homeConversationList) {
    this.rootView = rootView;
    this.homeConversationList = homeConversationList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the layout parameters written on the
    // root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps a parent's layout parameters in use, while adding the view is done by
    // hand below.
    View root = inflater.inflate(R.layout.xy_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyHomeMessageBinding bind(@NonNull View rootView) {
    // Fails on the cast if the root is not a FrameLayout.
    return new XyHomeMessageBinding((FrameLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.home_conversation_list));
  }
}
