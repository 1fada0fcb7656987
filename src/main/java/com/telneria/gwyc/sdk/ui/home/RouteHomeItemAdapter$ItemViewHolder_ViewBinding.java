/*
 * Wires the views of one normal route row into RouteHomeItemAdapter.ItemViewHolder, and later
 * clears them. The constructor looks up each view by ID inside the row's inflated view and stores
 * it straight into the holder's package-visible fields. unbind releases the holder and nulls those
 * same fields. Construction has to come first, and unbind may run only once for each binding.
 */
package com.telneria.gwyc.sdk.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RouteHomeItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private RouteHomeItemAdapter.ItemViewHolder target;

  public RouteHomeItemAdapter$ItemViewHolder_ViewBinding(RouteHomeItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. When the ID is absent from source, or the view found is not the
    // TextView or LinearLayout asked for, ButterKnife throws, and the quoted field text names the
    // field that failed. So the layout and the holder have to change together.
    target.listItemRouteHomeTime = Utils.findRequiredViewAsType(source, R.id.list_item_route_home_time, "field 'listItemRouteHomeTime'", TextView.class);
    target.listItemRouteHomeStart = Utils.findRequiredViewAsType(source, R.id.list_item_route_home_start, "field 'listItemRouteHomeStart'", TextView.class);
    target.listItemRouteHomeEnd = Utils.findRequiredViewAsType(source, R.id.list_item_route_home_end, "field 'listItemRouteHomeEnd'", TextView.class);
    target.itemListApprovalBtnZf = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_zf, "field 'itemListApprovalBtnZf'", TextView.class);
    target.itemListApprovalBtnQxbx = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_qxbx, "field 'itemListApprovalBtnQxbx'", TextView.class);
    target.itemListApprovalBtnCxtjsq = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_cxtjsq, "field 'itemListApprovalBtnCxtjsq'", TextView.class);
    target.itemListApprovalBtnBxbx = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_bxbx, "field 'itemListApprovalBtnBxbx'", TextView.class);
    target.itemListApprovalBtnQbx = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_qbx, "field 'itemListApprovalBtnQbx'", TextView.class);
    target.itemListApprovalBtnCxbx = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_cxbx, "field 'itemListApprovalBtnCxbx'", TextView.class);
    target.itemListApprovalBtnTjsqcx = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_tjsqcx, "field 'itemListApprovalBtnTjsqcx'", TextView.class);
    target.itemListApprovalBtnJsxc = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_jsxc, "field 'itemListApprovalBtnJsxc'", TextView.class);
    target.itemListApprovalBtnJxxc = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_jxxc, "field 'itemListApprovalBtnJxxc'", TextView.class);
    target.itemListApprovalBtnKsxc = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_ksxc, "field 'itemListApprovalBtnKsxc'", TextView.class);
    target.itemListApprovalBtnQxsq = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_qxsq, "field 'itemListApprovalBtnQxsq'", TextView.class);
    target.itemListApprovalBtnCxsq = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_cxsq, "field 'itemListApprovalBtnCxsq'", TextView.class);
    target.listItemRouteHomeCv = Utils.findRequiredViewAsType(source, R.id.list_item_route_home_cv, "field 'listItemRouteHomeCv'", LinearLayout.class);
    // vBtn is fetched untyped because the holder declares it as a plain View.
    target.vBtn = Utils.findRequiredView(source, R.id.item_list_approval_btn, "field 'vBtn'");
    target.itemListApprovalBtnBw = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_bw, "field 'itemListApprovalBtnBw'", TextView.class);
  }

  @Override
  public void unbind() {
    RouteHomeItemAdapter.ItemViewHolder target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, and that is what makes the check above fire
    // on any later call.
    this.target = null;

    // Nulls exactly the fields the constructor set, in the same order, so the holder no longer
    // references the row's views.
    target.listItemRouteHomeTime = null;
    target.listItemRouteHomeStart = null;
    target.listItemRouteHomeEnd = null;
    target.itemListApprovalBtnZf = null;
    target.itemListApprovalBtnQxbx = null;
    target.itemListApprovalBtnCxtjsq = null;
    target.itemListApprovalBtnBxbx = null;
    target.itemListApprovalBtnQbx = null;
    target.itemListApprovalBtnCxbx = null;
    target.itemListApprovalBtnTjsqcx = null;
    target.itemListApprovalBtnJsxc = null;
    target.itemListApprovalBtnJxxc = null;
    target.itemListApprovalBtnKsxc = null;
    target.itemListApprovalBtnQxsq = null;
    target.itemListApprovalBtnCxsq = null;
    target.listItemRouteHomeCv = null;
    target.vBtn = null;
    target.itemListApprovalBtnBw = null;
  }
}
