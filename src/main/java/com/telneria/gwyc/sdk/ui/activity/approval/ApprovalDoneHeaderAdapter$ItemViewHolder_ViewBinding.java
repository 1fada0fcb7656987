/*
 * Butter Knife binding that, when constructed, looks up four views inside an item view and stores
 * them in the holder's fields, and on unbind clears those fields again. Each lookup is required,
 * so a layout missing one of the ids fails at binding time with the quoted field name in the
 * message.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApprovalDoneHeaderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where it is set to null so that a second unbind can be detected.
   */
  private ApprovalDoneHeaderAdapter.ItemViewHolder target;

  public ApprovalDoneHeaderAdapter$ItemViewHolder_ViewBinding(
      ApprovalDoneHeaderAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.approvalDoneHeaderTitle = Utils.findRequiredViewAsType(source, R.id.approval_done_header_title, "field 'approvalDoneHeaderTitle'", TextView.class);
    target.approvalDoneHeaderNumber = Utils.findRequiredViewAsType(source, R.id.approval_done_header_number, "field 'approvalDoneHeaderNumber'", TextView.class);
    target.approvalDoneHeaderText = Utils.findRequiredViewAsType(source, R.id.approval_done_header_text, "field 'approvalDoneHeaderText'", TextView.class);
    target.itemListApprovalCardview = Utils.findRequiredViewAsType(source, R.id.item_list_approval_cardview, "field 'itemListApprovalCardview'", CardView.class);
  }

  @Override
  public void unbind() {
    ApprovalDoneHeaderAdapter.ItemViewHolder target = this.target;
    // unbind may run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references after unbinding.
    target.approvalDoneHeaderTitle = null;
    target.approvalDoneHeaderNumber = null;
    target.approvalDoneHeaderText = null;
    target.itemListApprovalCardview = null;
  }
}
