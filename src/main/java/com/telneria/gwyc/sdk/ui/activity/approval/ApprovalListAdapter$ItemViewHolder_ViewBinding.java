/*
 * Fills every view field of ApprovalListAdapter.ItemViewHolder from an inflated approval row, and
 * unbind() nulls the same fields again. The constructor resolves each field from the row's root
 * view by resource id and expected class, so the row layout must contain every id listed with a
 * compatible view type. The action buttons come as TextView and RelativeLayout pairs, which the
 * holder later groups into its parallel tvs and rls arrays. The holder reads these fields right
 * after this constructor returns.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

/**
 * Keeps the one holder this binding filled so unbind() can reach it; the reference is dropped on
 * the first unbind.
 */
public class ApprovalListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ApprovalListAdapter.ItemViewHolder target;

  /**
   * source is the inflated row; the holder's fields are usable as soon as this returns, which is
   * before the holder builds its button arrays.
   */
  public ApprovalListAdapter$ItemViewHolder_ViewBinding(ApprovalListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup carries the field name in its message, so a missing id or a wrong view type
    // reports which field failed, and the lookup throws rather than leaving the field null.
    target.ivUseReason = Utils.findRequiredViewAsType(source, R.id.iv_use_reason, "field 'ivUseReason'", ImageView.class);
    target.tvRouteTypeName = Utils.findRequiredViewAsType(source, R.id.tv_route_type_name, "field 'tvRouteTypeName'", TextView.class);
    target.tvApproveStatus = Utils.findRequiredViewAsType(source, R.id.tv_approve_status, "field 'tvApproveStatus'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    // itemListApprovalAll is the whole-row container that the holder gives a click listener for
    // opening the route's details.
    target.itemListApprovalAll = Utils.findRequiredViewAsType(source, R.id.item_list_approval_all, "field 'itemListApprovalAll'", RelativeLayout.class);
    target.llUseCarType = Utils.findRequiredViewAsType(source, R.id.ll_use_car_type, "field 'llUseCarType'", LinearLayout.class);
    target.tvMileageType = Utils.findRequiredViewAsType(source, R.id.tv_mileage_type, "field 'tvMileageType'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvIsGps = Utils.findRequiredViewAsType(source, R.id.tv_is_gps, "field 'tvIsGps'", TextView.class);
    target.tvXcbw = Utils.findRequiredViewAsType(source, R.id.tv_xcbw, "field 'tvXcbw'", TextView.class);
    target.rlRouteXcbw = Utils.findRequiredViewAsType(source, R.id.rl_route_xcbw, "field 'rlRouteXcbw'", RelativeLayout.class);
    target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
    target.rlRouteZf = Utils.findRequiredViewAsType(source, R.id.rl_route_zf, "field 'rlRouteZf'", RelativeLayout.class);
    target.tvBxbx = Utils.findRequiredViewAsType(source, R.id.tv_bxbx, "field 'tvBxbx'", TextView.class);
    target.rlRouteBxbx = Utils.findRequiredViewAsType(source, R.id.rl_route_bxbx, "field 'rlRouteBxbx'", RelativeLayout.class);
    target.tvQbx = Utils.findRequiredViewAsType(source, R.id.tv_qbx, "field 'tvQbx'", TextView.class);
    target.rlRouteQbx = Utils.findRequiredViewAsType(source, R.id.rl_route_qbx, "field 'rlRouteQbx'", RelativeLayout.class);
    target.tvKsxc = Utils.findRequiredViewAsType(source, R.id.tv_ksxc, "field 'tvKsxc'", TextView.class);
    target.rlRouteKsxc = Utils.findRequiredViewAsType(source, R.id.rl_route_ksxc, "field 'rlRouteKsxc'", RelativeLayout.class);
    target.tvJxxc = Utils.findRequiredViewAsType(source, R.id.tv_jxxc, "field 'tvJxxc'", TextView.class);
    target.rlRouteJxxc = Utils.findRequiredViewAsType(source, R.id.rl_route_jxxc, "field 'rlRouteJxxc'", RelativeLayout.class);
    target.tvJsxc = Utils.findRequiredViewAsType(source, R.id.tv_jsxc, "field 'tvJsxc'", TextView.class);
    target.rlRouteJsxc = Utils.findRequiredViewAsType(source, R.id.rl_route_jsxc, "field 'rlRouteJsxc'", RelativeLayout.class);
    target.tvCxsq = Utils.findRequiredViewAsType(source, R.id.tv_cxsq, "field 'tvCxsq'", TextView.class);
    target.rlRouteCxsq = Utils.findRequiredViewAsType(source, R.id.rl_route_cxsq, "field 'rlRouteCxsq'", RelativeLayout.class);
    target.tvCxbx = Utils.findRequiredViewAsType(source, R.id.tv_cxbx, "field 'tvCxbx'", TextView.class);
    target.rlRouteCxbx = Utils.findRequiredViewAsType(source, R.id.rl_route_cxbx, "field 'rlRouteCxbx'", RelativeLayout.class);
    target.tvTjsq = Utils.findRequiredViewAsType(source, R.id.tv_tjsq, "field 'tvTjsq'", TextView.class);
    target.rlRouteTjsq = Utils.findRequiredViewAsType(source, R.id.rl_route_tjsq, "field 'rlRouteTjsq'", RelativeLayout.class);
    target.tvQxsq = Utils.findRequiredViewAsType(source, R.id.tv_qxsq, "field 'tvQxsq'", TextView.class);
    target.rlRouteQxsq = Utils.findRequiredViewAsType(source, R.id.rl_route_qxsq, "field 'rlRouteQxsq'", RelativeLayout.class);
    target.tvQxbx = Utils.findRequiredViewAsType(source, R.id.tv_qxbx, "field 'tvQxbx'", TextView.class);
    target.rlRouteQxbx = Utils.findRequiredViewAsType(source, R.id.rl_route_qxbx, "field 'rlRouteQxbx'", RelativeLayout.class);
    // llStatus is the action bar that setttingTvLastColorOrange hides when no action row is
    // visible.
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
  }

  /**
   * Clears each field the constructor set, so the holder keeps no reference to the row's views
   * afterwards.
   */
  @Override
  public void unbind() {
    ApprovalListAdapter.ItemViewHolder target = this.target;
    // Repeat calls are rejected, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target was copied into a local first, so clearing the member here does not stop the field
    // resets below.
    this.target = null;

    // The cleared fields mirror the constructor one for one; a field added there must also be
    // cleared here.
    target.ivUseReason = null;
    target.tvRouteTypeName = null;
    target.tvApproveStatus = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvTime = null;
    target.tvCarNum = null;
    target.itemListApprovalAll = null;
    target.llUseCarType = null;
    target.tvMileageType = null;
    target.tvMileage = null;
    target.tvIsGps = null;
    target.tvXcbw = null;
    target.rlRouteXcbw = null;
    target.tvZf = null;
    target.rlRouteZf = null;
    target.tvBxbx = null;
    target.rlRouteBxbx = null;
    target.tvQbx = null;
    target.rlRouteQbx = null;
    target.tvKsxc = null;
    target.rlRouteKsxc = null;
    target.tvJxxc = null;
    target.rlRouteJxxc = null;
    target.tvJsxc = null;
    target.rlRouteJsxc = null;
    target.tvCxsq = null;
    target.rlRouteCxsq = null;
    target.tvCxbx = null;
    target.rlRouteCxbx = null;
    target.tvTjsq = null;
    target.rlRouteTjsq = null;
    target.tvQxsq = null;
    target.rlRouteQxsq = null;
    target.tvQxbx = null;
    target.rlRouteQxbx = null;
    target.llStatus = null;
  }
}
