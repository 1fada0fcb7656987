/*
 * Exposes xfh_activity_relation_order as typed fields: a nested binding for the included
 * xfh_item_order_sub layout, a LinearLayout and four TextViews. The inflate overloads create the
 * view tree together with its binding, and bind wraps a tree inflated elsewhere. In both cases the
 * concrete subclass fills the fields in its constructor, so they are set as soon as the factory
 * returns.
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

/** Binding of xfh_activity_relation_order, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityRelationOrderBinding extends ViewDataBinding {
  /**
   * Nested binding of the included xfh_item_order_sub layout, not a LinearLayout; its views are
   * reached through its own fields.
   */
  @NonNull
  public final com.telneria.xfh.databinding.XfhItemOrderSubBinding llOrder;

  @NonNull
  public final android.widget.LinearLayout llParent;

  @NonNull
  public final android.widget.TextView tvBuyer;

  @NonNull
  public final android.widget.TextView tvDl;

  @NonNull
  public final android.widget.TextView tvOrderNum;

  @NonNull
  public final android.widget.TextView tvSupply;

  /**
   * Assigned by position; the four TextViews share a type, so their order must match the
   * subclass's slot casts.
   */
  protected XfhActivityRelationOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.xfh.databinding.XfhItemOrderSubBinding llOrder, android.widget.LinearLayout llParent, android.widget.TextView tvBuyer, android.widget.TextView tvDl, android.widget.TextView tvOrderNum, android.widget.TextView tvSupply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOrder = llOrder;
    this.llParent = llParent;
    this.tvBuyer = tvBuyer;
    this.tvDl = tvDl;
    this.tvOrderNum = tvOrderNum;
    this.tvSupply = tvSupply;
  }

  @NonNull
  public static XfhActivityRelationOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the global default component; with attachToRoot true the root is also added to
    // root.
    return ViewDataBinding.<XfhActivityRelationOrderBinding>inflateInternal(inflater, R.layout.xfh_activity_relation_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityRelationOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned view.
    return inflate(inflater, null, false);
  }

  /**
   * Expects the root of an xfh_activity_relation_order tree; the result is not annotated non-null.
   */
  public static XfhActivityRelationOrderBinding bind(@NonNull View view) {
    return (XfhActivityRelationOrderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_relation_order);
  }
}
