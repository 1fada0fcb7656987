/*
 * Binds the views of SearchAdressWithMapActivity by resource id and connects five clickable views
 * to the activity's onClick, then undoes all of it in unbind. The constructor runs the base
 * binding first, then fills each target field. It keeps the clickable views in its own fields so
 * that unbind can detach their listeners. unbind may run only once, because it clears target
 * before anything else, and it releases the base bindings last, in the reverse order of the
 * constructor.
 */
package com.telneria.gwyc.sdk.ui.activity.searchAddress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightView;

public class SearchAdressWithMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so that unbind can clear the activity's fields. It is null once unbind has run, which is
   * how a repeated unbind is detected.
   */
  private SearchAdressWithMapActivity target;

  /**
   * Kept apart from the target field because unbind nulls that field before it removes this view's
   * click listener.
   */
  private View viewChooseLocationMoveCamera;

  private View viewTvConfirm;

  private View viewIvBack;

  private View viewVStart;

  private View viewVEnd;

  /**
   * Uses the window's decor view as the root, so every id below must exist somewhere in the
   * activity's whole view tree.
   */
  public SearchAdressWithMapActivity_ViewBinding(SearchAdressWithMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchAdressWithMapActivity_ViewBinding(SearchAdressWithMapActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change shows up at bind time.
    target.mapViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_map_view_container, "field 'mapViewContainer'", ViewGroup.class);
    target.search_location_center = Utils.findRequiredViewAsType(source, R.id.search_location_center, "field 'search_location_center'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choose_location_move_camera, "field 'choose_location_move_camera' and method 'onClick'");
    target.choose_location_move_camera = Utils.castView(view, R.id.choose_location_move_camera, "field 'choose_location_move_camera'", ImageButton.class);
    viewChooseLocationMoveCamera = view;
    // The debouncing listener filters rapid repeat taps, then hands the tapped view to the
    // activity's single onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", ConstraintLayout.class);
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'llEnd'", ConstraintLayout.class);
    target.llTopLocation = Utils.findRequiredViewAsType(source, R.id.ll_top_location, "field 'llTopLocation'", LinearLayout.class);
    target.choose_location_sliding_bottom = Utils.findRequiredViewAsType(source, R.id.choose_location_sliding_bottom, "field 'choose_location_sliding_bottom'", SlidingHeightView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back, v_start and v_end only need a click handler, so they get no target field, only a
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_start, "method 'onClick'");
    viewVStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_end, "method 'onClick'");
    viewVEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAdressWithMapActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapViewContainer = null;
    target.search_location_center = null;
    target.choose_location_move_camera = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llStart = null;
    target.llEnd = null;
    target.llTopLocation = null;
    target.choose_location_sliding_bottom = null;
    target.tvConfirm = null;

    // The listeners are removed because the anonymous listeners capture the activity and would
    // otherwise keep it reachable through the views.
    viewChooseLocationMoveCamera.setOnClickListener(null);
    viewChooseLocationMoveCamera = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewVStart.setOnClickListener(null);
    viewVStart = null;
    viewVEnd.setOnClickListener(null);
    viewVEnd = null;

    // Base bindings are released last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
