/*
 * Butter Knife binding for a RouteInfoPhotoAdapter row: finds iv_photo in the row view and stores
 * it in the holder, throwing if it is missing or not an ImageView. unbind clears the field and
 * throws if called a second time.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RouteInfoPhotoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RouteInfoPhotoAdapter.ItemViewHolder target;

  @UiThread
  public RouteInfoPhotoAdapter$ItemViewHolder_ViewBinding(RouteInfoPhotoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    RouteInfoPhotoAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
