/*
 * Binds the one department-name TextView of SelectDepartOrStaffAdapter.ItemViewHolder when
 * ButterKnife binds that holder, and unbind clears it; a second unbind throws because the target
 * is already null.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class SelectDepartOrStaffAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectDepartOrStaffAdapter.ItemViewHolder target;

  public SelectDepartOrStaffAdapter$ItemViewHolder_ViewBinding(
      SelectDepartOrStaffAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The row layout must contain this id, or the lookup throws an exception that names field tv.
    target.tv = Utils.findRequiredViewAsType(source, R.id.item_list_department_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDepartOrStaffAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
