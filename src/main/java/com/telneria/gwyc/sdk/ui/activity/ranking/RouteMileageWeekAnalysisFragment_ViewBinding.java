/*
 * Connects the fragment's annotated fields and click handlers to views in its inflated layout, and
 * disconnects them again. The constructor looks up each required view by id, casts it, stores it
 * in the target's field, and wires the settings and back icons to onClickSetting and onClickBack
 * through debouncing listeners. unbind clears the fields and listeners and may run only once.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.CircleImageView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class RouteMileageWeekAnalysisFragment_ViewBinding implements Unbinder {
  private RouteMileageWeekAnalysisFragment target;

  /**
   * Kept so that unbind can remove the click listeners.
   */
  private View ivSettingsView;
  private View ivBackView;

  public RouteMileageWeekAnalysisFragment_ViewBinding(final RouteMileageWeekAnalysisFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBackground'", ImageView.class);
    target.civPortrait = Utils.findRequiredViewAsType(source, R.id.civ_portrait, "field 'civPortrait'", CircleImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'webView'", BridgeWebView.class);
    // iv_settings is both a field and a click target, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onClickSetting'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    ivSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    // The back icon has only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    RouteMileageWeekAnalysisFragment target = this.target;
    // Because target is nulled below, a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.civPortrait = null;
    target.webView = null;
    target.ivSettings = null;

    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
