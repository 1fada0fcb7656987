/*
 * Binds the four row views of a staff item holder by resource id in the constructor and releases
 * them in unbind. unbind works once per binding: a second call finds the target already cleared
 * and throws IllegalStateException.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ShowStaffAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShowStaffAdapter.ItemViewHolder target;

  public ShowStaffAdapter$ItemViewHolder_ViewBinding(ShowStaffAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so binding fails, naming the quoted field, if source has no view
    // with that id or the view is not of the given class.
    target.listItemIvHeader = Utils.findRequiredViewAsType(source, R.id.list_item_iv_header, "field 'listItemIvHeader'", ImageView.class);
    target.listItemIvDelete = Utils.findRequiredViewAsType(source, R.id.list_item_iv_delete, "field 'listItemIvDelete'", ImageView.class);
    target.listItemIvNext = Utils.findRequiredViewAsType(source, R.id.list_item_iv_next, "field 'listItemIvNext'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_item_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowStaffAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemIvHeader = null;
    target.listItemIvDelete = null;
    target.listItemIvNext = null;
    target.tvName = null;
  }
}
