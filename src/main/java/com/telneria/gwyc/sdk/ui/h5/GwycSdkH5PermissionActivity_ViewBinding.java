/*
 * Binds the webView field of GwycSdkH5PermissionActivity to its layout view and clears it on
 * unbind. Binding starts at the activity's decor view unless a root view is given.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.view.View;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class GwycSdkH5PermissionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkH5PermissionActivity target;

  public GwycSdkH5PermissionActivity_ViewBinding(GwycSdkH5PermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkH5PermissionActivity_ViewBinding(GwycSdkH5PermissionActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws when the layout has no webView view of type BridgeWebView, so the layout
    // must contain one.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    GwycSdkH5PermissionActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
