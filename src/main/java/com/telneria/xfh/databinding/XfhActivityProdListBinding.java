/*
 * Gives typed access to the xfh_activity_prod_list layout: a DrawerLayout root plus two nested
 * bindings for the included xfh_activity_prod_main and xfh_fragment_prod_list_right layouts.
 * Callers get an instance in one of two ways. The inflate overloads create the view tree and its
 * binding together, while bind wraps a tree that was inflated elsewhere. Both use the global
 * default binding component, and the concrete subclass fills the final fields in its constructor.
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

/** Binding of xfh_activity_prod_list, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityProdListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerlayout;

  /**
   * Nested binding for the included main layout, not a view; its views are reached through it, for
   * example activityMain.recyclerView.
   */
  @NonNull
  public final com.telneria.xfh.databinding.XfhActivityProdMainBinding activityMain;

  /**
   * Holds the binding of the included xfh_fragment_prod_list_right layout.
   */
  @NonNull
  public final com.telneria.xfh.databinding.XfhFragmentProdListRightBinding fragmentLeftMain;

  protected XfhActivityProdListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.drawerlayout.widget.DrawerLayout drawerlayout, com.telneria.xfh.databinding.XfhActivityProdMainBinding activityMain, com.telneria.xfh.databinding.XfhFragmentProdListRightBinding fragmentLeftMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerlayout = drawerlayout;
    this.activityMain = activityMain;
    this.fragmentLeftMain = fragmentLeftMain;
  }

  @NonNull
  public static XfhActivityProdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityProdListBinding>inflateInternal(inflater, R.layout.xfh_activity_prod_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root's layout parameters from XML are not resolved against
   * any container and the caller must attach the view itself.
   */
  @NonNull
  public static XfhActivityProdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects the root view of an xfh_activity_prod_list tree; unlike inflate, the result is not
   * annotated non-null.
   */
  public static XfhActivityProdListBinding bind(@NonNull View view) {
    return (XfhActivityProdListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_prod_list);
  }
}
