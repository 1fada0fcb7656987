/*
 * Connects the eleven views of one approval-list row to the fields of
 * CompileApplyForAdapter.ItemViewHolder and nulls them again on unbind. ItemViewHolder's
 * constructor calls ButterKnife.bind, which reaches this constructor with the row's view as
 * source.
 */
package com.telneria.gwyc.sdk.ui.carrent.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class CompileApplyForAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CompileApplyForAdapter.ItemViewHolder target;

  public CompileApplyForAdapter$ItemViewHolder_ViewBinding(CompileApplyForAdapter.ItemViewHolder target,
      View source) {
    // The target is kept so unbind can later clear exactly the fields set here.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or has another view
    // type; the quoted field name only feeds that error message.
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
    // If any lookup above throws, the holder is never created, so the row layout must contain
    // every one of these ids.
    target.tvDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_detail_status, "field 'tvDetailStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CompileApplyForAdapter.ItemViewHolder target = this.target;
    // Clearing twice throws; the target reference is dropped first so the holder is not kept alive
    // by this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, and there is no superclass binding to
    // release afterwards.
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
