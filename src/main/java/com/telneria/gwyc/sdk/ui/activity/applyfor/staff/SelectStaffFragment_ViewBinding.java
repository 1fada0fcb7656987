/*
 * Looks up SelectStaffFragment's four views by id in the inflated layout and assigns them to its
 * fields, failing if any of them is absent. noData is taken as a plain View with no type check,
 * while the other three must match their declared types. unbind clears all four fields and the
 * stored target.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectStaffFragment_ViewBinding implements Unbinder {
  private SelectStaffFragment target;

  public SelectStaffFragment_ViewBinding(SelectStaffFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewHeader = Utils.findRequiredViewAsType(source, R.id.recycler_view_header, "field 'mRecyclerViewHeader'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
  }

  @Override
  public void unbind() {
    SelectStaffFragment target = this.target;
    // The null check makes unbind single-use: the first call clears target, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewHeader = null;
    target.xRefreshView = null;
    target.noData = null;
  }
}
