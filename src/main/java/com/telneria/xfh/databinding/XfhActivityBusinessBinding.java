/*
 * Gives typed access to the xfh_activity_business layout: two final fields hold its two views with
 * ids, set once by the constructor, alongside methods to inflate or bind the layout.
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

/** Binding of xfh_activity_business, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityBusinessBinding extends ViewDataBinding {
  /**
   * The LinearLayout with id ll_rg, taken from slot 1 of the subclass's mapped views.
   */
  @NonNull
  public final android.widget.LinearLayout llRg;

  /**
   * The LinearLayout with id ll_sw, from slot 2.
   */
  @NonNull
  public final android.widget.LinearLayout llSw;

  /**
   * The subclass passes the views in slot order and 0 observed fields.
   */
  protected XfhActivityBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llRg, android.widget.LinearLayout llSw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRg = llRg;
    this.llSw = llSw;
  }

  @NonNull
  public static XfhActivityBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default binding component; the binding returned holds both
    // layouts.
    return ViewDataBinding.<XfhActivityBusinessBinding>inflateInternal(inflater, R.layout.xfh_activity_business, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached.
    return inflate(inflater, null, false);
  }

  public static XfhActivityBusinessBinding bind(@NonNull View view) {
    // Binds an existing view of this layout, finding its two child layouts.
    return (XfhActivityBusinessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_business);
  }
}
