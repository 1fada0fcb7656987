/*
 * Looks up the BridgeWebView with id R.id.webView and stores it in the target activity's webView
 * field, then clears it again. unbind may be called only once per binding; a second call throws
 * IllegalStateException because target is already null.
 */
package com.telneria.gwyc.sdk.ui.activity.h5;

import android.view.View;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class GwycSdkPdfWebActivity_ViewBinding  extends BaseActivity_ViewBinding {
  private GwycSdkPdfWebActivity target;

  public GwycSdkPdfWebActivity_ViewBinding(GwycSdkPdfWebActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view has to be
    // set first or the required-view lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkPdfWebActivity_ViewBinding(GwycSdkPdfWebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    GwycSdkPdfWebActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;

    // Own fields are cleared before delegating, so the base binding releases its views after this
    // one.
    super.unbind();
  }
}
