/*
 * Looks up the recycler_view child of a header row and stores it in the holder's mRecycleView,
 * failing at construction when the layout lacks that id; unbind() clears the field and is allowed
 * once.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApprovalListAdapter$ItemViewHeaderHolder_ViewBinding implements Unbinder {
  private ApprovalListAdapter.ItemViewHeaderHolder target;

  public ApprovalListAdapter$ItemViewHeaderHolder_ViewBinding(
      ApprovalListAdapter.ItemViewHeaderHolder target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApprovalListAdapter.ItemViewHeaderHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
