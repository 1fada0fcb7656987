/*
 * Binds GwycSdkOilStationListActivity's content FrameLayout and title TextView by id from a root
 * view. unbind nulls both fields. Unlike the address binding, there are no click listeners to
 * detach.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class GwycSdkOilStationListActivity_ViewBinding implements Unbinder {
  private GwycSdkOilStationListActivity target;

  public GwycSdkOilStationListActivity_ViewBinding(GwycSdkOilStationListActivity target) {
    // Searches from the window's decor view, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkOilStationListActivity_ViewBinding(GwycSdkOilStationListActivity target,
      View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", FrameLayout.class);
    target.titlebarTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GwycSdkOilStationListActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.titlebarTvTitle = null;
  }
}
