/*
 * Binds the activity's views: the base binding handles the shared views, and this class finds the
 * required SuperFileView and assigns it to mFilePreviewer.
 */
package com.telneria.gwyc.sdk.ui.h5.file;

import android.view.View;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.utils.view.SuperFileView;

public class GwycSdkFilePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkFilePreviewActivity target;

  public GwycSdkFilePreviewActivity_ViewBinding(GwycSdkFilePreviewActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkFilePreviewActivity_ViewBinding(GwycSdkFilePreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mFilePreviewer = Utils.findRequiredViewAsType(source, R.id.view_file_preview, "field 'mFilePreviewer'", SuperFileView.class);
  }

  @Override
  public void unbind() {
    GwycSdkFilePreviewActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilePreviewer = null;

    super.unbind();
  }
}
