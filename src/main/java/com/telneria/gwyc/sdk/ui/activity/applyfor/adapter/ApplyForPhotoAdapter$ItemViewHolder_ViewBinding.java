/*
 * Binds the single ivPhoto field of an ApplyForPhotoAdapter.ItemViewHolder to the iv_photo image
 * in its item view, and nulls it on unbind. The lookup throws if the id is missing or is not an
 * ImageView, and a second unbind throws because target is already cleared.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApplyForPhotoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ApplyForPhotoAdapter.ItemViewHolder target;

  @UiThread
  public ApplyForPhotoAdapter$ItemViewHolder_ViewBinding(ApplyForPhotoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyForPhotoAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
