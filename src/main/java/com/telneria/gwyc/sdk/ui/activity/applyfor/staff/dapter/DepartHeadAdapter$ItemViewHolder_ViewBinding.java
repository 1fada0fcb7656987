/*
 * Binds the single department-name TextView of a DepartHeadAdapter row by id and clears it again
 * on unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class DepartHeadAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DepartHeadAdapter.ItemViewHolder target;

  public DepartHeadAdapter$ItemViewHolder_ViewBinding(DepartHeadAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view found there is not a TextView.
    target.listItemDepartHeadTvComName = Utils.findRequiredViewAsType(source, R.id.list_item_depart_head_tv_com_name, "field 'listItemDepartHeadTvComName'", TextView.class);
  }

  @Override
  public void unbind() {
    DepartHeadAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemDepartHeadTvComName = null;
  }
}
