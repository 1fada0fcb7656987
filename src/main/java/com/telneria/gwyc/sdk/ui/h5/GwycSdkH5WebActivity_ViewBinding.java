/*
 * Binds the web view field of GwycSdkH5WebActivity from its layout and clears it on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType throws if the
 * view is missing or of another type, and a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.view.View;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class GwycSdkH5WebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkH5WebActivity target;

  public GwycSdkH5WebActivity_ViewBinding(GwycSdkH5WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkH5WebActivity_ViewBinding(GwycSdkH5WebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    GwycSdkH5WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
