/*
 * Fills the view fields of an ApprovalCompileAdapter.ItemViewHolder from a row view and nulls them
 * again on unbind. The constructor looks up each id in the source view, checks its type and stores
 * it in the holder, so the holder's fields are usable as soon as construction returns. unbind()
 * takes the target out of this object before it clears the fields, so a second call finds no
 * target and throws instead of running again.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApprovalCompileAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set in the constructor and set to null by unbind(), which is how a
   * repeated unbind is detected.
   */
  private com.telneria.gwyc.sdk.ui.activity.approval.ApprovalCompileAdapter.ItemViewHolder target;

  public ApprovalCompileAdapter$ItemViewHolder_ViewBinding(ApprovalCompileAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class, and the quoted text names the field in that error. The lookups run in
    // order, so the first failure stops the constructor and leaves the later fields unset.
    target.itemListApprovalIv = Utils.findRequiredViewAsType(source, R.id.item_list_approval_iv, "field 'itemListApprovalIv'", ImageView.class);
    target.itemListApprovalTitleType = Utils.findRequiredViewAsType(source, R.id.item_list_approval_title_type, "field 'itemListApprovalTitleType'", TextView.class);
    target.itemListApprovalTvTopRight = Utils.findRequiredViewAsType(source, R.id.item_list_approval_tv_top_right, "field 'itemListApprovalTvTopRight'", TextView.class);
    target.itemListApprovalCardTime = Utils.findRequiredViewAsType(source, R.id.item_list_approval_card_time, "field 'itemListApprovalCardTime'", TextView.class);
    target.itemListApprovalCardReason = Utils.findRequiredViewAsType(source, R.id.item_list_approval_card_reason, "field 'itemListApprovalCardReason'", TextView.class);
    target.itemListApprovalItem1 = Utils.findRequiredViewAsType(source, R.id.item_list_approval_item_1, "field 'itemListApprovalItem1'", LinearLayout.class);
    target.itemListApprovalCardType = Utils.findRequiredViewAsType(source, R.id.item_list_approval_card_type, "field 'itemListApprovalCardType'", TextView.class);
    target.itemListApprovalItem2 = Utils.findRequiredViewAsType(source, R.id.item_list_approval_item_2, "field 'itemListApprovalItem2'", LinearLayout.class);
    target.itemListApprovalCardStartLocation = Utils.findRequiredViewAsType(source, R.id.item_list_approval_card_start_location, "field 'itemListApprovalCardStartLocation'", TextView.class);
    target.itemListApprovalCardEndLocation = Utils.findRequiredViewAsType(source, R.id.item_list_approval_card_end_location, "field 'itemListApprovalCardEndLocation'", TextView.class);
    target.tvLlMileage = Utils.findRequiredViewAsType(source, R.id.tv_ll_mileage, "field 'tvLlMileage'", TextView.class);
    target.itemListApprovalCardDistance = Utils.findRequiredViewAsType(source, R.id.item_list_approval_card_distance, "field 'itemListApprovalCardDistance'", TextView.class);
    target.itemListApprovalAll = Utils.findRequiredViewAsType(source, R.id.item_list_approval_all, "field 'itemListApprovalAll'", LinearLayout.class);
    target.itemListApprovalCardview = Utils.findRequiredViewAsType(source, R.id.item_list_approval_cardview, "field 'itemListApprovalCardview'", CardView.class);
    target.cbChose = Utils.findRequiredViewAsType(source, R.id.cb_chose, "field 'cbChose'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ApprovalCompileAdapter.ItemViewHolder target = this.target;
    // A second unbind() reaches this line with target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a holder that is only half cleared cannot be
    // unbound again.
    this.target = null;

    // Nulling each field releases the holder's references to the row views. A view field added to
    // the holder must be both looked up in the constructor and cleared here.
    target.itemListApprovalIv = null;
    target.itemListApprovalTitleType = null;
    target.itemListApprovalTvTopRight = null;
    target.itemListApprovalCardTime = null;
    target.itemListApprovalCardReason = null;
    target.itemListApprovalItem1 = null;
    target.itemListApprovalCardType = null;
    target.itemListApprovalItem2 = null;
    target.itemListApprovalCardStartLocation = null;
    target.itemListApprovalCardEndLocation = null;
    target.tvLlMileage = null;
    target.itemListApprovalCardDistance = null;
    target.itemListApprovalAll = null;
    target.itemListApprovalCardview = null;
    target.cbChose = null;
  }
}
