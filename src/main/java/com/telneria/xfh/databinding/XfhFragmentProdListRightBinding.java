/*
 * Exposes the nineteen TextViews of xfh_fragment_prod_list_right as final public fields and
 * provides static factories. The views fall into several groups: tv0 to tv4, tvP0 to tvP4, tvS0 to
 * tvS3, tvT0 to tvT2, plus tvConfirm and tvReset. A subclass that has already found each view
 * calls the protected constructor, which passes the root and field count to ViewDataBinding and
 * stores each view. The inflate overloads inflate the layout resource with the default binding
 * component, and bind wraps a view tree that already exists.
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

/** Binding of xfh_fragment_prod_list_right, as the data binding compiler generates it: the views with ids. */
public abstract class XfhFragmentProdListRightBinding extends ViewDataBinding {
  /**
   * Each field is final and non-null, so callers can use it directly without checks after
   * construction.
   */
  @NonNull
  public final android.widget.TextView tv0;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tv3;

  @NonNull
  public final android.widget.TextView tv4;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvP0;

  @NonNull
  public final android.widget.TextView tvP1;

  @NonNull
  public final android.widget.TextView tvP2;

  @NonNull
  public final android.widget.TextView tvP3;

  @NonNull
  public final android.widget.TextView tvP4;

  @NonNull
  public final android.widget.TextView tvReset;

  @NonNull
  public final android.widget.TextView tvS0;

  @NonNull
  public final android.widget.TextView tvS1;

  @NonNull
  public final android.widget.TextView tvS2;

  @NonNull
  public final android.widget.TextView tvS3;

  @NonNull
  public final android.widget.TextView tvT0;

  @NonNull
  public final android.widget.TextView tvT1;

  @NonNull
  public final android.widget.TextView tvT2;

  /**
   * Views are assigned by position, and all share one type, so a swapped argument stores a view in
   * the wrong field without any error.
   */
  protected XfhFragmentProdListRightBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tv0, android.widget.TextView tv1, android.widget.TextView tv2, android.widget.TextView tv3, android.widget.TextView tv4, android.widget.TextView tvConfirm, android.widget.TextView tvP0, android.widget.TextView tvP1, android.widget.TextView tvP2, android.widget.TextView tvP3, android.widget.TextView tvP4, android.widget.TextView tvReset, android.widget.TextView tvS0, android.widget.TextView tvS1, android.widget.TextView tvS2, android.widget.TextView tvS3, android.widget.TextView tvT0, android.widget.TextView tvT1, android.widget.TextView tvT2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvConfirm = tvConfirm;
    this.tvP0 = tvP0;
    this.tvP1 = tvP1;
    this.tvP2 = tvP2;
    this.tvP3 = tvP3;
    this.tvP4 = tvP4;
    this.tvReset = tvReset;
    this.tvS0 = tvS0;
    this.tvS1 = tvS1;
    this.tvS2 = tvS2;
    this.tvS3 = tvS3;
    this.tvT0 = tvT0;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the returned root is not added
   * to it.
   */
  @NonNull
  public static XfhFragmentProdListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhFragmentProdListRightBinding>inflateInternal(inflater, R.layout.xfh_fragment_prod_list_right, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static XfhFragmentProdListRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of an xfh_fragment_prod_list_right tree for the cast result to hold
   * these views.
   */
  public static XfhFragmentProdListRightBinding bind(@NonNull View view) {
    return (XfhFragmentProdListRightBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_fragment_prod_list_right);
  }
}
