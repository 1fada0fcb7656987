/*
 * Holds the three text views of layout_share_count as public final fields. No data variable is
 * declared, so the binding itself writes nothing into them.
 */
package com.telneria.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_share_count (no variables), as the data binding compiler generates it. */
public abstract class LayoutShareCountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShareLevel;

  @NonNull
  public final TextView tvShareTimes;

  @NonNull
  public final TextView tvShareUser;

  /**
   * A subclass must pass the views in this order: level, times, user.
   */
  protected LayoutShareCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvShareLevel, TextView tvShareTimes, TextView tvShareUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShareLevel = tvShareLevel;
    this.tvShareTimes = tvShareTimes;
    this.tvShareUser = tvShareUser;
  }
}
