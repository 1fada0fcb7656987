/*
 * Connects a BottomAdAdapter.ItemViewHolder to its layout. The constructor finds the banner image
 * and its container by id and stores them in the holder, failing with the quoted field name if
 * either is missing or of the wrong type. unbind clears both fields and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.telneria.gwyc.sdk.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class BottomAdAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BottomAdAdapter.ItemViewHolder target;

  public BottomAdAdapter$ItemViewHolder_ViewBinding(BottomAdAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.bottomAdIv = Utils.findRequiredViewAsType(source, R.id.bottom_ad_iv, "field 'bottomAdIv'", ImageView.class);
    target.bottomAdRl = Utils.findRequiredViewAsType(source, R.id.bottom_ad_rl, "field 'bottomAdRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BottomAdAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomAdIv = null;
    target.bottomAdRl = null;
  }
}
