/*
 * Binds the detail activity's views into its fields and sends clicks on the title-bar right text,
 * the next button and the select-all button to the activity's onClick, each through a debouncing
 * listener. The constructor must run before the activity uses those fields. unbind nulls every
 * field and detaches every listener, and it may run only once. The three clicked views are kept so
 * unbind can reach them again.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.telneria.gwyc.sdk.R;

public class HardwareTrackDetailActivity_ViewBinding implements Unbinder {
  private HardwareTrackDetailActivity target;

  /**
   * These hold the three views that got click listeners, so unbind can remove those listeners
   * later.
   */
  private View view7127;

  private View view7213;

  private View view6572;

  public HardwareTrackDetailActivity_ViewBinding(HardwareTrackDetailActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HardwareTrackDetailActivity_ViewBinding(final HardwareTrackDetailActivity target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws if the id is absent; the description string names both the field and
    // the method, for the error message only.
    View view = Utils.findRequiredView(source, R.id.titlebar_tv_right, "field 'mTvTitleBarRight' and method 'onClick'");
    target.mTvTitleBarRight = Utils.castView(view, R.id.titlebar_tv_right, "field 'mTvTitleBarRight'", TextView.class);
    view7127 = view;
    // The debouncing listener filters rapid repeat clicks before it calls the shared onClick,
    // which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextureMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mTextureMapView'", TextureMapView.class);
    target.mRvTrack = Utils.findRequiredViewAsType(source, R.id.rv_track, "field 'mRvTrack'", RecyclerView.class);
    target.mIvSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvDistanceAll = Utils.findRequiredViewAsType(source, R.id.tv_all_distance, "field 'mTvDistanceAll'", TextView.class);
    // btn_next is bound for its click only and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view7213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_all, "method 'onClick'");
    view6572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HardwareTrackDetailActivity target = this.target;
    // A second unbind fails fast, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTitleBarRight = null;
    target.mTextureMapView = null;
    target.mRvTrack = null;
    target.mIvSelectAll = null;
    target.mTvNumber = null;
    target.mTvDistanceAll = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity, which they
    // captured as target.
    view7127.setOnClickListener(null);
    view7127 = null;
    view7213.setOnClickListener(null);
    view7213 = null;
    view6572.setOnClickListener(null);
    view6572 = null;
  }
}
