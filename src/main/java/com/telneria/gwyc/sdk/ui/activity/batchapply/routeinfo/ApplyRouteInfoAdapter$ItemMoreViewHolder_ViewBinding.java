/*
 * Attaches an ItemMoreViewHolder to the views of the expanded route row and detaches them again,
 * implementing ButterKnife's Unbinder. The constructor assigns all twenty-one view fields from the
 * row view in one pass. ApplyRouteInfoAdapter then reads these fields when it binds an expanded
 * row, and the holder registers click listeners on two of them. unbind must follow construction
 * and clears the same fields, so a discarded holder stops pointing into the view tree.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApplyRouteInfoAdapter$ItemMoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; nulled by unbind so a second unbind can be detected.
   */
  private ApplyRouteInfoAdapter.ItemMoreViewHolder target;

  public ApplyRouteInfoAdapter$ItemMoreViewHolder_ViewBinding(ApplyRouteInfoAdapter.ItemMoreViewHolder target,
      View source) {
    this.target = target;

    // Every lookup requires the id to exist in source and the view to match the given class.
    // Otherwise ButterKnife throws, using the quoted field name in its message, so a layout and
    // holder that drift apart fail at holder creation.
    target.itemRouteInfoDataTime = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_time, "field 'itemRouteInfoDataTime'", TextView.class);
    target.itemRouteInfoDataTvStartAddress = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_start_address, "field 'itemRouteInfoDataTvStartAddress'", TextView.class);
    target.itemRouteInfoDataTvEndAddress = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_end_address, "field 'itemRouteInfoDataTvEndAddress'", TextView.class);
    target.itemRouteInfoDataTvTrackInfo = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_track_info, "field 'itemRouteInfoDataTvTrackInfo'", TextView.class);
    // itemRouteInfoDataIvMillion is looked up as a TextView, and the adapter writes the mileage
    // text into it. The cast here and the holder's field type have to change together.
    target.itemRouteInfoDataIvMillion = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_iv_million, "field 'itemRouteInfoDataIvMillion'", TextView.class);
    target.itemRouteInfoDataIvCar = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_iv_car, "field 'itemRouteInfoDataIvCar'", ImageView.class);
    target.itemRouteInfoDataTvCarNumber = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_car_number, "field 'itemRouteInfoDataTvCarNumber'", TextView.class);
    target.itemRouteInfoDataTvCarInfo = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_car_info, "field 'itemRouteInfoDataTvCarInfo'", TextView.class);
    target.itemRouteInfoDataTvCarType = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_car_type, "field 'itemRouteInfoDataTvCarType'", TextView.class);
    target.itemRouteInfoDataTvStartTime = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_start_time, "field 'itemRouteInfoDataTvStartTime'", TextView.class);
    target.llBeginPhotoTime = Utils.findRequiredViewAsType(source, R.id.ll_begin_photo_time, "field 'llBeginPhotoTime'", LinearLayout.class);
    target.itemRouteInfoDataTvEndTime = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_end_time, "field 'itemRouteInfoDataTvEndTime'", TextView.class);
    target.llEndPhotoTime = Utils.findRequiredViewAsType(source, R.id.ll_end_photo_time, "field 'llEndPhotoTime'", LinearLayout.class);
    // The photo and peer RecyclerViews only get their layout managers and adapters later, in the
    // adapter's bind step.
    target.itemRouteInfoDataRvPhoto = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_rv_photo, "field 'itemRouteInfoDataRvPhoto'", RecyclerView.class);
    target.itemRouteInfoDataLlTime = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_ll_time, "field 'itemRouteInfoDataLlTime'", LinearLayout.class);
    target.itemRouteInfoDataRvPeer = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_rv_peer, "field 'itemRouteInfoDataRvPeer'", RecyclerView.class);
    target.itemRouteInfoDataLlPeer = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_ll_peer, "field 'itemRouteInfoDataLlPeer'", LinearLayout.class);
    target.itemRouteInfoDataTvReason = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_reason, "field 'itemRouteInfoDataTvReason'", TextView.class);
    target.itemRouteInfoDataTvReasonRemark = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_reason_remark, "field 'itemRouteInfoDataTvReasonRemark'", TextView.class);
    target.itemRouteInfoDataLlReasonRemark = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_ll_reason_remark, "field 'itemRouteInfoDataLlReasonRemark'", LinearLayout.class);
    // The holder's constructor registers a click listener on this view and on the track-info text.
    // That call is valid only after this constructor has assigned them.
    target.itemRouteInfoDataIvBtn = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_iv_btn, "field 'itemRouteInfoDataIvBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyRouteInfoAdapter.ItemMoreViewHolder target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order as they were assigned. A field added to the
    // constructor needs a matching line here, or the holder keeps that view after unbinding.
    target.itemRouteInfoDataTime = null;
    target.itemRouteInfoDataTvStartAddress = null;
    target.itemRouteInfoDataTvEndAddress = null;
    target.itemRouteInfoDataTvTrackInfo = null;
    target.itemRouteInfoDataIvMillion = null;
    target.itemRouteInfoDataIvCar = null;
    target.itemRouteInfoDataTvCarNumber = null;
    target.itemRouteInfoDataTvCarInfo = null;
    target.itemRouteInfoDataTvCarType = null;
    target.itemRouteInfoDataTvStartTime = null;
    target.llBeginPhotoTime = null;
    target.itemRouteInfoDataTvEndTime = null;
    target.llEndPhotoTime = null;
    target.itemRouteInfoDataRvPhoto = null;
    target.itemRouteInfoDataLlTime = null;
    target.itemRouteInfoDataRvPeer = null;
    target.itemRouteInfoDataLlPeer = null;
    target.itemRouteInfoDataTvReason = null;
    target.itemRouteInfoDataTvReasonRemark = null;
    target.itemRouteInfoDataLlReasonRemark = null;
    target.itemRouteInfoDataIvBtn = null;
  }
}
