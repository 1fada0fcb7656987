/*
 * Connects SelectDepartmentFragment's two view fields to the views in an inflated layout, and
 * clears them again. The constructor looks up each view by id and fails if one is missing or has
 * the wrong type. unbind nulls the fields and works only once: a second call throws
 * IllegalStateException because target is already cleared.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class SelectDepartmentFragment_ViewBinding implements Unbinder {
  private SelectDepartmentFragment target;

  public SelectDepartmentFragment_ViewBinding(SelectDepartmentFragment target, View source) {
    this.target = target;

    target.selectDepartTvComName = Utils.findRequiredViewAsType(source, R.id.select_depart_tv_com_name, "field 'selectDepartTvComName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectDepartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectDepartTvComName = null;
    target.mRecyclerView = null;
  }
}
