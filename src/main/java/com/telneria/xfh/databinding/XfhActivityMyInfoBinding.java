/*
 * Holds the TabLayout and ViewPager of xfh_activity_my_info and creates bindings for that layout.
 * It either inflates the layout through the data binding library with the default component or
 * wraps a view tree that was already inflated. The one-argument inflate passes no parent and does
 * not attach.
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

/** Binding of xfh_activity_my_info, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout slidingTabs;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  protected XfhActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout slidingTabs, androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingTabs = slidingTabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static XfhActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityMyInfoBinding>inflateInternal(inflater, R.layout.xfh_activity_my_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout id picks the binding class, so the cast holds only for a view inflated from
   * xfh_activity_my_info.
   */
  public static XfhActivityMyInfoBinding bind(@NonNull View view) {
    return (XfhActivityMyInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_my_info);
  }
}
