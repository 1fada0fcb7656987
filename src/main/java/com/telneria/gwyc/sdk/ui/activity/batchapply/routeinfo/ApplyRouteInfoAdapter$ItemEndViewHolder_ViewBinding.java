/*
 * Connects an ItemEndViewHolder to the views of the footer row and later detaches them, as a
 * ButterKnife Unbinder. The constructor fills the holder's ten view fields from the row view in
 * one pass. unbind nulls the same fields so the holder keeps no references into the view tree, and
 * it can succeed only once per binding.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApplyRouteInfoAdapter$ItemEndViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private ApplyRouteInfoAdapter.ItemEndViewHolder target;

  public ApplyRouteInfoAdapter$ItemEndViewHolder_ViewBinding(ApplyRouteInfoAdapter.ItemEndViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class.
    // ButterKnife's findRequiredViewAsType throws if the view is absent, naming the field from the
    // description string, so a layout missing any of these ids fails when the holder is created
    // rather than later in onBindViewHolder.
    target.itemRouteInfoEndTvName = Utils.findRequiredViewAsType(source, R.id.item_route_info_end_tv_name, "field 'itemRouteInfoEndTvName'", TextView.class);
    target.itemRouteInfoEndTvCompany = Utils.findRequiredViewAsType(source, R.id.item_route_info_end_tv_company, "field 'itemRouteInfoEndTvCompany'", TextView.class);
    target.itemRouteInfoEndTvDepart = Utils.findRequiredViewAsType(source, R.id.item_route_info_end_tv_depart, "field 'itemRouteInfoEndTvDepart'", TextView.class);
    target.itemRouteInfoEndTvZhiwei = Utils.findRequiredViewAsType(source, R.id.item_route_info_end_tv_zhiwei, "field 'itemRouteInfoEndTvZhiwei'", TextView.class);
    target.itemRouteInfoEndRvApplyPeople = Utils.findRequiredViewAsType(source, R.id.item_route_info_end_rv_apply_people, "field 'itemRouteInfoEndRvApplyPeople'", RecyclerView.class);
    target.itemRouteInfoEndRvCc = Utils.findRequiredViewAsType(source, R.id.item_route_info_end_rv_cc, "field 'itemRouteInfoEndRvCc'", RecyclerView.class);
    target.itemRouteInfoEndTvccNum = Utils.findRequiredViewAsType(source, R.id.item_route_info_end_tv_cc_num, "field 'itemRouteInfoEndTvccNum'", TextView.class);
    target.llRepetitionHint = Utils.findRequiredViewAsType(source, R.id.ll_repetition_hint, "field 'llRepetitionHint'", LinearLayout.class);
    target.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    target.tvRepetition = Utils.findRequiredViewAsType(source, R.id.tv_repetition, "field 'tvRepetition'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyRouteInfoAdapter.ItemEndViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRouteInfoEndTvName = null;
    target.itemRouteInfoEndTvCompany = null;
    target.itemRouteInfoEndTvDepart = null;
    target.itemRouteInfoEndTvZhiwei = null;
    target.itemRouteInfoEndRvApplyPeople = null;
    target.itemRouteInfoEndRvCc = null;
    target.itemRouteInfoEndTvccNum = null;
    target.llRepetitionHint = null;
    target.tvLookDetail = null;
    target.tvRepetition = null;
  }
}
