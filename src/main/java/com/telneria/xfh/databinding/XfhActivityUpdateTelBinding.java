/*
 * Exposes the eleven id views of xfh_activity_update_tel as final public fields, set once by the
 * protected constructor, together with static methods to inflate the layout or bind an already
 * inflated view. Both paths go through ViewDataBinding and the default DataBindingComponent, which
 * choose the concrete binding by the layout id R.layout.xfh_activity_update_tel.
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

/** Binding of xfh_activity_update_tel, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityUpdateTelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.EditText etTel;

  @NonNull
  public final android.widget.ImageView ivDel;

  @NonNull
  public final android.widget.ImageView ivGoBack;

  @NonNull
  public final android.widget.LinearLayout llCode;

  @NonNull
  public final android.widget.LinearLayout llNew;

  @NonNull
  public final android.widget.LinearLayout llOld;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvGetCode;

  @NonNull
  public final android.widget.TextView tvMsg;

  @NonNull
  public final android.widget.TextView tvTel;

  /**
   * The parameter order is the contract with the concrete binding: the three LinearLayout and four
   * TextView parameters sit side by side, so swapped arguments would compile and put the wrong
   * views into llCode, llNew, llOld or the TextView fields.
   */
  protected XfhActivityUpdateTelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etCode, android.widget.EditText etTel, android.widget.ImageView ivDel, android.widget.ImageView ivGoBack, android.widget.LinearLayout llCode, android.widget.LinearLayout llNew, android.widget.LinearLayout llOld, android.widget.TextView tvConfirm, android.widget.TextView tvGetCode, android.widget.TextView tvMsg, android.widget.TextView tvTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etTel = etTel;
    this.ivDel = ivDel;
    this.ivGoBack = ivGoBack;
    this.llCode = llCode;
    this.llNew = llNew;
    this.llOld = llOld;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
    this.tvMsg = tvMsg;
    this.tvTel = tvTel;
  }

  @NonNull
  public static XfhActivityUpdateTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityUpdateTelBinding>inflateInternal(inflater, R.layout.xfh_activity_update_tel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityUpdateTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static XfhActivityUpdateTelBinding bind(@NonNull View view) {
    // The view should be the root of an inflated xfh_activity_update_tel tree for the cast to
    // match.
    return (XfhActivityUpdateTelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_update_tel);
  }
}
