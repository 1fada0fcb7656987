/*
 * Looks up each view of one car-use record row by resource id and stores it in the matching field
 * of a CompileApplyForAdapter.ItemViewHolder, then clears those fields again on unbind. The
 * constructor does every lookup at once. Utils.findRequiredViewAsType throws when a view is
 * missing or has another type, and it names the field in the message. Call unbind at most once,
 * because it drops the stored target and a second call throws.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class CompileApplyForAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards means the bindings are already cleared.
   */
  private CompileApplyForAdapter.ItemViewHolder target;

  /**
   * source must be the inflated row layout, so that every id below resolves to a view of the
   * declared class.
   */
  public CompileApplyForAdapter$ItemViewHolder_ViewBinding(
      CompileApplyForAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.itemListApprovalCb = Utils.findRequiredViewAsType(source, R.id.item_list_approval_cb, "field 'itemListApprovalCb'", CheckBox.class);
    target.itemListApprovalTitleType = Utils.findRequiredViewAsType(source, R.id.item_list_approval_title_type, "field 'itemListApprovalTitleType'", TextView.class);
    target.itemListApprovalTime = Utils.findRequiredViewAsType(source, R.id.item_list_approval_time, "field 'itemListApprovalTime'", TextView.class);
    target.tvUseCarDays = Utils.findRequiredViewAsType(source, R.id.tv_use_car_days, "field 'tvUseCarDays'", TextView.class);
    target.itemCarNum = Utils.findRequiredViewAsType(source, R.id.item_car_num, "field 'itemCarNum'", TextView.class);
    target.tvLeaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_lease_money, "field 'tvLeaseMoney'", TextView.class);
    target.tvTripReason = Utils.findRequiredViewAsType(source, R.id.tv_trip_reason, "field 'tvTripReason'", TextView.class);
    target.tvReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_reason_detail, "field 'tvReasonDetail'", TextView.class);
    target.itemListApprovalCardview = Utils.findRequiredViewAsType(source, R.id.item_list_approval_cardview, "field 'itemListApprovalCardview'", CardView.class);
    target.tvUseTypeName = Utils.findRequiredViewAsType(source, R.id.tv_use_type_name, "field 'tvUseTypeName'", TextView.class);
    target.tvDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_detail_status, "field 'tvDetailStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CompileApplyForAdapter.ItemViewHolder target = this.target;
    // Reading the field into a local first lets the null check reject a repeated unbind before
    // anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the views are, so a failure while clearing still leaves this
    // binding marked as used.
    this.target = null;

    target.itemListApprovalCb = null;
    target.itemListApprovalTitleType = null;
    target.itemListApprovalTime = null;
    target.tvUseCarDays = null;
    target.itemCarNum = null;
    target.tvLeaseMoney = null;
    target.tvTripReason = null;
    target.tvReasonDetail = null;
    target.itemListApprovalCardview = null;
    target.tvUseTypeName = null;
    target.tvDetailStatus = null;
  }
}
