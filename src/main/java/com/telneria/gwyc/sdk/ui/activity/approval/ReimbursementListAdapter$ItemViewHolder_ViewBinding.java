/*
 * Binds the views of ReimbursementListAdapter.ItemViewHolder to their layout views with
 * ButterKnife, and releases them again. The constructor looks up each view under the given source
 * view and writes it straight into the holder's package-visible fields. unbind nulls those same
 * fields and can succeed only once for each binding instance.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ReimbursementListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ReimbursementListAdapter.ItemViewHolder target;

  public ReimbursementListAdapter$ItemViewHolder_ViewBinding(ReimbursementListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses a ButterKnife required-view helper, which throws with the quoted field name
    // when the id is missing under source. The AsType variants also cast the found view to the
    // given class.
    target.v1 = Utils.findRequiredView(source, R.id.item_list_approval_item_1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.item_list_approval_item_2, "field 'v2'");
    target.cardView = Utils.findRequiredViewAsType(source, R.id.item_list_approval_cardview, "field 'cardView'", CardView.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.item_list_approval_title_type, "field 'tvTitleType'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.item_list_approval_card_distance, "field 'tvDistance'", TextView.class);
    target.tvEndLocation = Utils.findRequiredViewAsType(source, R.id.item_list_approval_card_end_location, "field 'tvEndLocation'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.item_list_approval_card_reason, "field 'tvReason'", TextView.class);
    target.tvStartLocation = Utils.findRequiredViewAsType(source, R.id.item_list_approval_card_start_location, "field 'tvStartLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_list_approval_card_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_list_approval_card_type, "field 'tvType'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.item_list_approval_cb, "field 'cb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken because this.target is cleared before the holder's fields are nulled.
    ReimbursementListAdapter.ItemViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v1 = null;
    target.v2 = null;
    target.cardView = null;
    target.tvTitleType = null;
    target.tvDistance = null;
    target.tvEndLocation = null;
    target.tvReason = null;
    target.tvStartLocation = null;
    target.tvTime = null;
    target.tvType = null;
    target.cb = null;
  }
}
