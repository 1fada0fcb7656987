/*
 * Connects a HomeSlidingAdAdapter.ItemViewHolder to its layout. The constructor finds the sliding
 * play view and the grid RecyclerView by id and stores them in the holder's fields, failing with
 * the quoted field name when a view is missing or of the wrong type. unbind clears both fields and
 * its own target, so calling it a second time throws IllegalStateException.
 */
package com.telneria.gwyc.sdk.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.view.scrollad.AbSlidingPlayView;

public class HomeSlidingAdAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeSlidingAdAdapter.ItemViewHolder target;

  public HomeSlidingAdAdapter$ItemViewHolder_ViewBinding(HomeSlidingAdAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.bottom_ad_playview = Utils.findRequiredViewAsType(source, R.id.bottom_ad_playview, "field 'bottom_ad_playview'", AbSlidingPlayView.class);
    target.sliding_ad_rv = Utils.findRequiredViewAsType(source, R.id.sliding_ad_rv, "field 'sliding_ad_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSlidingAdAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_ad_playview = null;
    target.sliding_ad_rv = null;
  }
}
