/*
 * Binds the XwlBridgeWebView field of GwycSdkXwlH5WebActivity from its layout and nulls it on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws if the id is missing or of another type, and unbind throws IllegalStateException once the
 * target has been cleared.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.view.View;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.platform.h5.pulgin.ui.XwlBridgeWebView;

public class GwycSdkXwlH5WebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkXwlH5WebActivity target;

  public GwycSdkXwlH5WebActivity_ViewBinding(GwycSdkXwlH5WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkXwlH5WebActivity_ViewBinding(GwycSdkXwlH5WebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.XwlBridgeWebView, "field 'webView'", XwlBridgeWebView.class);
  }

  @Override
  public void unbind() {
    GwycSdkXwlH5WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
