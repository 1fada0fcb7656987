/*
 * Binds the three views of a weekday item holder by id and clears them. The constructor fetches
 * each required view and fails if an id is missing or has the wrong type. unbind nulls the fields
 * and refuses a second call with IllegalStateException.
 */
package com.telneria.gwyc.sdk.ui.hardware.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class SetTimeDateAddapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SetTimeDateAddapter.ItemViewHolder target;

  public SetTimeDateAddapter$ItemViewHolder_ViewBinding(SetTimeDateAddapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only feeds the error message raised when a lookup fails.
    target.date_container = Utils.findRequiredViewAsType(source, R.id.date_container, "field 'date_container'", RelativeLayout.class);
    target.date_text = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date_text'", TextView.class);
    target.date_indicator = Utils.findRequiredViewAsType(source, R.id.date_indicator, "field 'date_indicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetTimeDateAddapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_container = null;
    target.date_text = null;
    target.date_indicator = null;
  }
}
