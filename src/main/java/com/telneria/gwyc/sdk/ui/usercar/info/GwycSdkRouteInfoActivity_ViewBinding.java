/*
 * Binds the route-info activity's views from a root view into its fields and wires two clickable
 * views to the activity's single click handler, then undoes all of it on unbind. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * id through Butterknife's required lookups, which throw if a view is missing. It keeps the two
 * clickable views so their listeners can be detached later. unbind may run only once, because the
 * target is cleared and a second call throws.
 */
package com.telneria.gwyc.sdk.ui.usercar.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.telneria.gwyc.comm.lib.photoview.PhotoView;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.usercar.info.view.RouteInfoView;

public class GwycSdkRouteInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkRouteInfoActivity target;

  /**
   * Held only so unbind can detach the close view's click listener; the field name mirrors the
   * view's resource id.
   */
  private View view7f090383;

  private View view7f090382;

  public GwycSdkRouteInfoActivity_ViewBinding(GwycSdkRouteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkRouteInfoActivity_ViewBinding(final GwycSdkRouteInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'textureMapView'", TextureMapView.class);
    target.viewRouteInfo = Utils.findRequiredViewAsType(source, R.id.view_route_info, "field 'viewRouteInfo'", RouteInfoView.class);
    target.vAll = Utils.findRequiredView(source, R.id.route_info_ll, "field 'vAll'");
    // The same view is both stored in the vTrack field and given a click listener, so it needs a
    // combined lookup description.
    view = Utils.findRequiredView(source, R.id.route_info_track, "field 'vTrack' and method 'onViewClicked'");
    target.vTrack = view;
    view7f090382 = view;
    // Butterknife's debouncing listener drops rapid repeat clicks; both views call the same
    // onViewClicked, which receives the clicked view to distinguish them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.route_info_track_close, "method 'onViewClicked'");
    view7f090383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkRouteInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated unbind reaches the guard above.
    this.target = null;

    target.textureMapView = null;
    target.viewRouteInfo = null;
    target.vAll = null;
    target.vTrack = null;
    target.bg = null;
    target.photoView = null;
    target.parent = null;

    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f090383.setOnClickListener(null);
    view7f090383 = null;

    // Base-class bindings are released last, after this class's fields and listeners.
    super.unbind();
  }
}
