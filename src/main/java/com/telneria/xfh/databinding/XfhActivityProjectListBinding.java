/*
 * Gives typed access to the xfh_activity_project_list layout, which holds a TabLayout and a
 * ViewPager and nothing bound to data. Instances come from inflate, which creates the view tree,
 * or from bind, which attaches to a tree already inflated from this layout. The concrete subclass
 * assigns both fields.
 */
package com.telneria.xfh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.R;

/** Binding of xfh_activity_project_list, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityProjectListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout slidingTabs;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * Stores the two views the subclass found; both fields are annotated non-null.
   */
  protected XfhActivityProjectListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout slidingTabs, androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingTabs = slidingTabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static XfhActivityProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityProjectListBinding>inflateInternal(inflater, R.layout.xfh_activity_project_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment and layout parameters to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * Expects the root view of an xfh_activity_project_list tree; the return is not annotated
   * non-null.
   */
  public static XfhActivityProjectListBinding bind(@NonNull View view) {
    return (XfhActivityProjectListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_project_list);
  }
}
