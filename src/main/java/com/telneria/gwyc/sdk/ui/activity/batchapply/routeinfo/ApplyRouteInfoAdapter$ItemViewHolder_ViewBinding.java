/*
 * Binds the seven view fields of an ItemViewHolder, the collapsed route row, to its row view and
 * releases them again, as a ButterKnife Unbinder. The constructor fills the fields once. unbind
 * nulls them and throws if it is called a second time.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApplyRouteInfoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; cleared by unbind to mark this binding as used up.
   */
  private ApplyRouteInfoAdapter.ItemViewHolder target;

  public ApplyRouteInfoAdapter$ItemViewHolder_ViewBinding(ApplyRouteInfoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class,
    // naming the field in the message.
    target.itemRouteInfoDataTime = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_time, "field 'itemRouteInfoDataTime'", TextView.class);
    target.itemRouteInfoDataTvStartAddress = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_start_address, "field 'itemRouteInfoDataTvStartAddress'", TextView.class);
    target.itemRouteInfoDataTvEndAddress = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_end_address, "field 'itemRouteInfoDataTvEndAddress'", TextView.class);
    target.itemRouteInfoDataTvReason = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_reason, "field 'itemRouteInfoDataTvReason'", TextView.class);
    target.itemRouteInfoDataTvReasonRemark = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_reason_remark, "field 'itemRouteInfoDataTvReasonRemark'", TextView.class);
    // Looked up without a type cast because the holder declares this field as a plain View. The
    // adapter only toggles its visibility.
    target.itemRouteInfoDataLlReasonRemark = Utils.findRequiredView(source, R.id.item_route_info_data_ll_reason_remark, "field 'itemRouteInfoDataLlReasonRemark'");
    target.itemRouteInfoDataTvMore = Utils.findRequiredViewAsType(source, R.id.item_route_info_data_tv_more, "field 'itemRouteInfoDataTvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyRouteInfoAdapter.ItemViewHolder target = this.target;
    // Guards against a repeated unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRouteInfoDataTime = null;
    target.itemRouteInfoDataTvStartAddress = null;
    target.itemRouteInfoDataTvEndAddress = null;
    target.itemRouteInfoDataTvReason = null;
    target.itemRouteInfoDataTvReasonRemark = null;
    target.itemRouteInfoDataLlReasonRemark = null;
    target.itemRouteInfoDataTvMore = null;
  }
}
