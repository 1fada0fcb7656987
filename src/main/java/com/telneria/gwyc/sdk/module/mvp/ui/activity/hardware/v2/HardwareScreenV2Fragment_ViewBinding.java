/*
 * Binds the fragment's views found under a given root view into its fields and forwards clicks on
 * next and select-all to onClick through debouncing listeners. There is no one-argument
 * constructor, so the caller must supply the root view. unbind nulls every field and detaches both
 * listeners, and a second call throws.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.v2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HardwareScreenV2Fragment_ViewBinding implements Unbinder {
  private HardwareScreenV2Fragment target;

  private View view7213;

  private View view6572;

  public HardwareScreenV2Fragment_ViewBinding(final HardwareScreenV2Fragment target,
      View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvTrack = Utils.findRequiredViewAsType(source, R.id.rv_track, "field 'mRvTrack'", RecyclerView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mBottomLayout'", RelativeLayout.class);
    target.mIvSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    // A single lookup serves both the mBtnNext field and the click; castView checks that the view
    // is a Button.
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view7213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The select-all button is bound for its click only and gets no field.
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
    HardwareScreenV2Fragment target = this.target;
    // A second unbind fails fast, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvTrack = null;
    target.mBottomLayout = null;
    target.mIvSelectAll = null;
    target.mTvNumber = null;
    target.mBtnNext = null;

    // Detaching the listeners releases the fragment, which each anonymous listener captured as
    // target.
    view7213.setOnClickListener(null);
    view7213 = null;
    view6572.setOnClickListener(null);
    view6572 = null;
  }
}
