/*
 * Typed entry points for the follow_fragment_search layout. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.follow_fragment_search. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). The layout has no
 * variables and no public view fields.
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

public abstract class FollowFragmentSearchBinding extends ViewDataBinding {
  protected FollowFragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count is the number of observable fields watched; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FollowFragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent provides layout params; attachToRoot decides whether the inflated root is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowFragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowFragmentSearchBinding>inflateInternal(inflater, R.layout.follow_fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FollowFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowFragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add
    // itself.
    return ViewDataBinding.<FollowFragmentSearchBinding>inflateInternal(inflater, R.layout.follow_fragment_search, null, false, component);
  }

  public static FollowFragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowFragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a follow_fragment_search layout.
    return (FollowFragmentSearchBinding)bind(component, view, R.layout.follow_fragment_search);
  }
}
