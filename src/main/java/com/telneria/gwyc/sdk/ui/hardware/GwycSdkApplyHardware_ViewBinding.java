/*
 * Binds the activity's views: the base binding handles the shared views, and this class finds the
 * required RecyclerView, WebView and LinearLayout and assigns them to the activity's fields.
 * unbind clears those fields before the base unbind runs.
 */
package com.telneria.gwyc.sdk.ui.hardware;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkApplyHardware_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkApplyHardware target;

  public GwycSdkApplyHardware_ViewBinding(GwycSdkApplyHardware target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkApplyHardware_ViewBinding(GwycSdkApplyHardware target, View source) {
    super(target, source);

    this.target = target;

    // A required view must be in the layout with the expected type; findRequiredViewAsType reports
    // the named field if it is not.
    target.hardware_rv = Utils.findRequiredViewAsType(source, R.id.rv_hardware, "field 'hardware_rv'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.hardware_container = Utils.findRequiredViewAsType(source, R.id.hardware_container, "field 'hardware_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GwycSdkApplyHardware target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hardware_rv = null;
    target.webView = null;
    target.hardware_container = null;

    super.unbind();
  }
}
