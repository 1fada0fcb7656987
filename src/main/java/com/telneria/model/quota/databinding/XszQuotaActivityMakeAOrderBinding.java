/*
 * Typed view holder for the xsz_quota_activity_make_a_order layout, with one final field per view:
 * two Buttons, four AppCompatEditText inputs, four containers, a RecyclerView and eighteen
 * TextViews. The constructor assigns each field once. The inflate overloads build a new view tree
 * and the bind overloads wrap an existing one; the overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The class is abstract,
 * so a concrete subclass does the view lookup.
 */
package com.telneria.model.quota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.model.quota.R;

public abstract class XszQuotaActivityMakeAOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelectDate;

  @NonNull
  public final Button btnSubmit;

  /**
   * edAmount, edInputBusinessName, edInputGoodName and edRemake are the layout's only editable
   * fields; all other text in this class sits in display TextViews.
   */
  @NonNull
  public final AppCompatEditText edAmount;

  @NonNull
  public final AppCompatEditText edInputBusinessName;

  @NonNull
  public final AppCompatEditText edInputGoodName;

  @NonNull
  public final AppCompatEditText edRemake;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llApplyRule;

  @NonNull
  public final RecyclerView recyclerViewSubjects;

  @NonNull
  public final RelativeLayout rlConsumeType;

  @NonNull
  public final RelativeLayout rlInvoiceMoney;

  @NonNull
  public final TextView tvApplyRule;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvChoseOrderSubject;

  @NonNull
  public final TextView tvConsumptionType;

  @NonNull
  public final TextView tvFastInput;

  @NonNull
  public final TextView tvGetInvoiceInfo;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvInputConsumptionType;

  @NonNull
  public final TextView tvInputInvoiceMoney;

  @NonNull
  public final TextView tvInvoiceId;

  @NonNull
  public final TextView tvInvoiceMoneyHint;

  @NonNull
  public final TextView tvMakeOrderAmountLeft;

  @NonNull
  public final TextView tvMakeOrderAmountTitle;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvRemainQuota;

  @NonNull
  public final TextView tvRemainQuotaHint;

  @NonNull
  public final TextView tvRemake;

  @NonNull
  public final TextView tvSyncMoney;

  /**
   * The view parameters are in alphabetical order of field name, so a subclass must pass each view
   * in exactly this position. Swapping two TextViews still compiles but binds the wrong view.
   */
  protected XszQuotaActivityMakeAOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSelectDate, Button btnSubmit, AppCompatEditText edAmount,
      AppCompatEditText edInputBusinessName, AppCompatEditText edInputGoodName,
      AppCompatEditText edRemake, FrameLayout frameLayout, LinearLayout llApplyRule,
      RecyclerView recyclerViewSubjects, RelativeLayout rlConsumeType,
      RelativeLayout rlInvoiceMoney, TextView tvApplyRule, TextView tvBusinessName,
      TextView tvChoseOrderSubject, TextView tvConsumptionType, TextView tvFastInput,
      TextView tvGetInvoiceInfo, TextView tvGoodName, TextView tvInputConsumptionType,
      TextView tvInputInvoiceMoney, TextView tvInvoiceId, TextView tvInvoiceMoneyHint,
      TextView tvMakeOrderAmountLeft, TextView tvMakeOrderAmountTitle, TextView tvPayTime,
      TextView tvRemainQuota, TextView tvRemainQuotaHint, TextView tvRemake, TextView tvSyncMoney) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectDate = btnSelectDate;
    this.btnSubmit = btnSubmit;
    this.edAmount = edAmount;
    this.edInputBusinessName = edInputBusinessName;
    this.edInputGoodName = edInputGoodName;
    this.edRemake = edRemake;
    this.frameLayout = frameLayout;
    this.llApplyRule = llApplyRule;
    this.recyclerViewSubjects = recyclerViewSubjects;
    this.rlConsumeType = rlConsumeType;
    this.rlInvoiceMoney = rlInvoiceMoney;
    this.tvApplyRule = tvApplyRule;
    this.tvBusinessName = tvBusinessName;
    this.tvChoseOrderSubject = tvChoseOrderSubject;
    this.tvConsumptionType = tvConsumptionType;
    this.tvFastInput = tvFastInput;
    this.tvGetInvoiceInfo = tvGetInvoiceInfo;
    this.tvGoodName = tvGoodName;
    this.tvInputConsumptionType = tvInputConsumptionType;
    this.tvInputInvoiceMoney = tvInputInvoiceMoney;
    this.tvInvoiceId = tvInvoiceId;
    this.tvInvoiceMoneyHint = tvInvoiceMoneyHint;
    this.tvMakeOrderAmountLeft = tvMakeOrderAmountLeft;
    this.tvMakeOrderAmountTitle = tvMakeOrderAmountTitle;
    this.tvPayTime = tvPayTime;
    this.tvRemainQuota = tvRemainQuota;
    this.tvRemainQuotaHint = tvRemainQuotaHint;
    this.tvRemake = tvRemake;
    this.tvSyncMoney = tvSyncMoney;
  }

  @NonNull
  public static XszQuotaActivityMakeAOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so any binding adapters registered on it apply to this view
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszQuotaActivityMakeAOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new tree is added to root; otherwise
    // root, if given, only supplies layout parameters.
    return ViewDataBinding.<XszQuotaActivityMakeAOrderBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_make_a_order, root, attachToRoot, component);
  }

  @NonNull
  public static XszQuotaActivityMakeAOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszQuotaActivityMakeAOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_ attributes are not resolved, and the tree stays
    // detached until the caller adds it.
    return ViewDataBinding.<XszQuotaActivityMakeAOrderBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_make_a_order, null, false, component);
  }

  public static XszQuotaActivityMakeAOrderBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one set with setContentView, wraps it
    // without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszQuotaActivityMakeAOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout id.
    return (XszQuotaActivityMakeAOrderBinding)bind(component, view, R.layout.xsz_quota_activity_make_a_order);
  }
}
