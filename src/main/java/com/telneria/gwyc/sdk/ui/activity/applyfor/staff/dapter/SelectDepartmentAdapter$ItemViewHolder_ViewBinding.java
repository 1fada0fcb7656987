/*
 * Binds the department-name TextView of SelectDepartmentAdapter.ItemViewHolder from the row view
 * when that holder is created, and unbind nulls it.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class SelectDepartmentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectDepartmentAdapter.ItemViewHolder target;

  public SelectDepartmentAdapter$ItemViewHolder_ViewBinding(
      SelectDepartmentAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.item_list_department_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDepartmentAdapter.ItemViewHolder target = this.target;
    // The target is taken and cleared first, so only the first unbind call succeeds and later
    // calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
