/*
 * Wires a SelectPoiWithMapFragment to its layout. The constructor finds the map container, the
 * center marker image, the locate button and the sliding bottom panel in the source view, and
 * assigns each one to the fragment's fields. It also gives the locate button a debounced click
 * listener that calls moveToMyLocation. unbind undoes this only once: it clears the fields and
 * detaches the listener, and a second call throws IllegalStateException because target is already
 * null.
 */
package com.telneria.gwyc.sdk.ui.activity.searchAddress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightView;

public class SelectPoiWithMapFragment_ViewBinding implements Unbinder {
  private SelectPoiWithMapFragment target;

  /**
   * Holds the locate button so that unbind can remove its click listener after the fragment's own
   * field has been cleared.
   */
  private View view7f1005f1;

  public SelectPoiWithMapFragment_ViewBinding(final SelectPoiWithMapFragment target, View source) {
    this.target = target;

    View view;
    target.mapViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_map_view_container, "field 'mapViewContainer'", ViewGroup.class);
    target.search_location_center = Utils.findRequiredViewAsType(source, R.id.search_location_center, "field 'search_location_center'", ImageView.class);
    // Fetched as a plain View first, so the same reference serves both the typed field and the
    // click listener; if the id is missing, the required lookup throws.
    view = Utils.findRequiredView(source, R.id.choose_location_move_camera, "field 'choose_location_move_camera' and method 'moveToMyLocation'");
    target.choose_location_move_camera = Utils.castView(view, R.id.choose_location_move_camera, "field 'choose_location_move_camera'", ImageButton.class);
    view7f1005f1 = view;
    // The debouncing listener suppresses taps that repeat in quick succession before it forwards
    // the click to moveToMyLocation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToMyLocation();
      }
    });
    target.choose_location_sliding_bottom = Utils.findRequiredViewAsType(source, R.id.choose_location_sliding_bottom, "field 'choose_location_sliding_bottom'", SlidingHeightView.class);
  }

  @Override
  public void unbind() {
    SelectPoiWithMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above instead of
    // touching the fragment again.
    this.target = null;

    target.mapViewContainer = null;
    target.search_location_center = null;
    target.choose_location_move_camera = null;
    target.choose_location_sliding_bottom = null;

    view7f1005f1.setOnClickListener(null);
    view7f1005f1 = null;
  }
}
