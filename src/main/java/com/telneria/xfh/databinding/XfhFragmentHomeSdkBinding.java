/*
 * Exposes the eighteen TextViews of the xfh_fragment_home_sdk layout as final public fields and
 * adds static factories that create the binding. A subclass that has already found each view calls
 * the protected constructor. That constructor passes the root and the local field count to
 * ViewDataBinding and stores each view in the field of the same name. The inflate overloads
 * inflate the layout resource through ViewDataBinding.inflateInternal with the default binding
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

/** Binding of xfh_fragment_home_sdk, as the data binding compiler generates it: the views with ids. */
public abstract class XfhFragmentHomeSdkBinding extends ViewDataBinding {
  /**
   * Each view field is final, so it is assigned once in the constructor and never replaced.
   */
  @NonNull
  public final android.widget.TextView tvApplyCancel;

  @NonNull
  public final android.widget.TextView tvApplyTime;

  @NonNull
  public final android.widget.TextView tvBuyer;

  @NonNull
  public final android.widget.TextView tvDa;

  @NonNull
  public final android.widget.TextView tvDd;

  @NonNull
  public final android.widget.TextView tvHt;

  @NonNull
  public final android.widget.TextView tvHy;

  @NonNull
  public final android.widget.TextView tvInvoice;

  @NonNull
  public final android.widget.TextView tvQs;

  @NonNull
  public final android.widget.TextView tvRg;

  @NonNull
  public final android.widget.TextView tvScan;

  @NonNull
  public final android.widget.TextView tvSerCount;

  @NonNull
  public final android.widget.TextView tvSm;

  @NonNull
  public final android.widget.TextView tvSp;

  @NonNull
  public final android.widget.TextView tvSupply;

  @NonNull
  public final android.widget.TextView tvYw;

  @NonNull
  public final android.widget.TextView tvZxqs;

  @NonNull
  public final android.widget.TextView tvZx;

  /**
   * Views are matched by position: a caller that passes them in a different order stores them in
   * the wrong fields with no error, because every parameter has the same type.
   */
  protected XfhFragmentHomeSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvApplyCancel, android.widget.TextView tvApplyTime, android.widget.TextView tvBuyer, android.widget.TextView tvDa, android.widget.TextView tvDd, android.widget.TextView tvHt, android.widget.TextView tvHy, android.widget.TextView tvInvoice, android.widget.TextView tvQs, android.widget.TextView tvRg, android.widget.TextView tvScan, android.widget.TextView tvSerCount, android.widget.TextView tvSm, android.widget.TextView tvSp, android.widget.TextView tvSupply, android.widget.TextView tvYw, android.widget.TextView tvZxqs, android.widget.TextView tvZx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvApplyCancel = tvApplyCancel;
    this.tvApplyTime = tvApplyTime;
    this.tvBuyer = tvBuyer;
    this.tvDa = tvDa;
    this.tvDd = tvDd;
    this.tvHt = tvHt;
    this.tvHy = tvHy;
    this.tvInvoice = tvInvoice;
    this.tvQs = tvQs;
    this.tvRg = tvRg;
    this.tvScan = tvScan;
    this.tvSerCount = tvSerCount;
    this.tvSm = tvSm;
    this.tvSp = tvSp;
    this.tvSupply = tvSupply;
    this.tvYw = tvYw;
    this.tvZxqs = tvZxqs;
    this.tvZx = tvZx;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned binding's root
   * is not added to it.
   */
  @NonNull
  public static XfhFragmentHomeSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhFragmentHomeSdkBinding>inflateInternal(inflater, R.layout.xfh_fragment_home_sdk, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view stays detached and gets no
   * layout parameters from a container.
   */
  @NonNull
  public static XfhFragmentHomeSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is expected to be the root of an xfh_fragment_home_sdk tree; the result is cast to
   * this type.
   */
  public static XfhFragmentHomeSdkBinding bind(@NonNull View view) {
    return (XfhFragmentHomeSdkBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_fragment_home_sdk);
  }
}
