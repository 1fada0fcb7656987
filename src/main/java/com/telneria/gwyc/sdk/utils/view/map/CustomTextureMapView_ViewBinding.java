/*
 * Connects CustomTextureMapView's textureMapView field to the view with id navi_view inside a
 * source view, and clears that field again on unbind. The one-argument constructor uses the target
 * view itself as the source.
 */
package com.telneria.gwyc.sdk.utils.view.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.telneria.gwyc.sdk.R;

public class CustomTextureMapView_ViewBinding implements Unbinder {
  private CustomTextureMapView target;

  public CustomTextureMapView_ViewBinding(CustomTextureMapView target) {
    this(target, target);
  }

  public CustomTextureMapView_ViewBinding(CustomTextureMapView target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the view is missing or has the
    // wrong type.
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'textureMapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    CustomTextureMapView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureMapView = null;
  }
}
