/*
 * Typed entry points for the follow_fragment_search_title layout. All inflate and bind overloads
 * end in ViewDataBinding.inflateInternal or bind with R.layout.follow_fragment_search_title. Where
 * no component is given, DataBindingUtil.getDefaultComponent() is used. No variables or view
 * fields are exposed, so callers work through the root view.
 */
package com.telneria.module_follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_follow.R;

public abstract class FollowFragmentSearchTitleBinding extends ViewDataBinding {
  /**
   * The local field count tells the base class how many observable fields to watch; the subclass
   * passes 0.
   */
  protected FollowFragmentSearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FollowFragmentSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component means a DataBindingComponent set once for the app applies here
    // too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowFragmentSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowFragmentSearchTitleBinding>inflateInternal(inflater, R.layout.follow_fragment_search_title, root, attachToRoot, component);
  }

  @NonNull
  public static FollowFragmentSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowFragmentSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root comes back detached, and its layout_ attributes are not resolved against any
    // parent.
    return ViewDataBinding.<FollowFragmentSearchTitleBinding>inflateInternal(inflater, R.layout.follow_fragment_search_title, null, false, component);
  }

  public static FollowFragmentSearchTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowFragmentSearchTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a follow_fragment_search_title layout.
    return (FollowFragmentSearchTitleBinding)bind(component, view, R.layout.follow_fragment_search_title);
  }
}
