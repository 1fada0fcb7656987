/*
 * Binds the single ImageView of RescueOrderFormImageAdapter.ItemViewHolder by id when the holder
 * is constructed and clears it on unbind. A missing or wrongly typed iv_image view throws at
 * holder creation, and a second unbind throws because target is already null.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RescueOrderFormImageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RescueOrderFormImageAdapter.ItemViewHolder target;

  public RescueOrderFormImageAdapter$ItemViewHolder_ViewBinding(
      RescueOrderFormImageAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RescueOrderFormImageAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
