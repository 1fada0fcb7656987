/*
 * Butter Knife binding for a TrackAdapter row: the constructor finds the five text views and the
 * divider line in the row view and stores them in the holder's fields, and each lookup throws if
 * its view is missing. unbind clears all six fields; a second call throws because target is
 * already null.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class TrackAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TrackAdapter.ItemViewHolder target;

  @UiThread
  public TrackAdapter$ItemViewHolder_ViewBinding(TrackAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvTrackPoint = Utils.findRequiredViewAsType(source, R.id.tv_track_point, "field 'tvTrackPoint'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // The divider is looked up as a plain View, so no type check is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    TrackAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the row views be freed along with the holder.
    target.tvTrackPoint = null;
    target.tvStartAddress = null;
    target.tvStartTime = null;
    target.tvEndAddress = null;
    target.tvEndTime = null;
    target.viewLine = null;
  }
}
