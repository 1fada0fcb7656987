/*
 * Declares handles for the invoice detail layout: two image views and ten text views, held in
 * public final fields set by the protected constructor. The static methods either inflate the
 * layout with the default binding component or wrap a view that already shows it.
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

/** Binding of xfh_activity_invoice_detail, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityInvoiceDetailBinding extends ViewDataBinding {
  /**
   * Declared before the text views, matching slots 1 and 2 in the subclass.
   */
  @NonNull
  public final android.widget.ImageView ivContract;

  @NonNull
  public final android.widget.ImageView ivStatus;

  @NonNull
  public final android.widget.TextView tvAccount;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvBank;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvNumber;

  @NonNull
  public final android.widget.TextView tvReceiver;

  @NonNull
  public final android.widget.TextView tvTaitou;

  @NonNull
  public final android.widget.TextView tvTel;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * Parameters follow the slot order 1 to 12 used by the subclass: the two images first, then the
   * text views in alphabetical id order.
   */
  protected XfhActivityInvoiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivContract, android.widget.ImageView ivStatus, android.widget.TextView tvAccount, android.widget.TextView tvAddress, android.widget.TextView tvAmount, android.widget.TextView tvBank, android.widget.TextView tvContent, android.widget.TextView tvNumber, android.widget.TextView tvReceiver, android.widget.TextView tvTaitou, android.widget.TextView tvTel, android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContract = ivContract;
    this.ivStatus = ivStatus;
    this.tvAccount = tvAccount;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvBank = tvBank;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
    this.tvReceiver = tvReceiver;
    this.tvTaitou = tvTaitou;
    this.tvTel = tvTel;
    this.tvType = tvType;
  }

  @NonNull
  public static XfhActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates this layout by resource id and returns the binding with all twelve fields set.
    return ViewDataBinding.<XfhActivityInvoiceDetailBinding>inflateInternal(inflater, R.layout.xfh_activity_invoice_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached, so the caller must add it to a view
    // hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  public static XfhActivityInvoiceDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout with the default component.
    return (XfhActivityInvoiceDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_invoice_detail);
  }
}
