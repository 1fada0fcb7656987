/*
 * Binds the protocol activity's web view from the layout and sets it back to null on unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.view.View;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class GwycSdkRescueServiceProtocolActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkRescueServiceProtocolActivity target;

  public GwycSdkRescueServiceProtocolActivity_ViewBinding(
      GwycSdkRescueServiceProtocolActivity target) {
    // With no root given, the web view is looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkRescueServiceProtocolActivity_ViewBinding(
      GwycSdkRescueServiceProtocolActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or a view of the wrong type throws at bind time, and the message names the
    // field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    GwycSdkRescueServiceProtocolActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
