/*
 * Gives typed access to the xfh_layout_select_time layout, exposing its six views with ids as
 * final fields: two EditTexts, one LinearLayout and three TextViews. The Impl class finds those
 * views once at construction and passes them to this constructor, so the fields never change
 * afterwards. Both inflate overloads call ViewDataBinding.inflateInternal with this layout id and
 * the default binding component, and bind wraps a view that is already inflated.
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

/** Binding of xfh_layout_select_time, as the data binding compiler generates it: the views with ids. */
public abstract class XfhLayoutSelectTimeBinding extends ViewDataBinding {
  /**
   * The EditText with id et_end, held as a final field and never rebound.
   */
  @NonNull
  public final android.widget.EditText etEnd;

  /**
   * The EditText with id et_start.
   */
  @NonNull
  public final android.widget.EditText etStart;

  /**
   * The LinearLayout with id ll_select_time. It is a child found by its id, separate from
   * getRoot().
   */
  @NonNull
  public final android.widget.LinearLayout llSelectTime;

  /**
   * The TextView with id tv_click.
   */
  @NonNull
  public final android.widget.TextView tvClick;

  /**
   * The TextView with id tv_confirm.
   */
  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * The TextView with id tv_reset.
   */
  @NonNull
  public final android.widget.TextView tvReset;

  /**
   * The parameters follow the field order, alphabetical by id, and the Impl passes its slots in
   * that same order. Reordering either side would hand a view to the wrong field.
   */
  protected XfhLayoutSelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etEnd, android.widget.EditText etStart, android.widget.LinearLayout llSelectTime, android.widget.TextView tvClick, android.widget.TextView tvConfirm, android.widget.TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.llSelectTime = llSelectTime;
    this.tvClick = tvClick;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  /**
   * Inflates with root as the parent; when attachToRoot is false, root only supplies layout params
   * and the view is not added to it.
   */
  @NonNull
  public static XfhLayoutSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhLayoutSelectTimeBinding>inflateInternal(inflater, R.layout.xfh_layout_select_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so no parent layout params are applied.
   */
  @NonNull
  public static XfhLayoutSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from xfh_layout_select_time, because the layout id passed here picks
   * the binding class.
   */
  public static XfhLayoutSelectTimeBinding bind(@NonNull View view) {
    return (XfhLayoutSelectTimeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_layout_select_time);
  }
}
