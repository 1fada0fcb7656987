/*
 * Butter Knife binding that finds the ImageView with id iv_photo in a picture row and stores it in
 * the holder's ivPhoto field. unbind nulls that field and throws if the bindings were already
 * cleared.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OilOrderPictureAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OilOrderPictureAdapter.ItemViewHolder target;

  public OilOrderPictureAdapter$ItemViewHolder_ViewBinding(OilOrderPictureAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    OilOrderPictureAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
