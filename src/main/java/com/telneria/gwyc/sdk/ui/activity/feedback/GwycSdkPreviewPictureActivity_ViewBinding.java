/*
 * Binds the preview activity's pager and guideGroup fields from a root view, by default the
 * window's decor view. unbind nulls both fields, and a second call throws IllegalStateException.
 */
package com.telneria.gwyc.sdk.ui.activity.feedback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkPreviewPictureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkPreviewPictureActivity target;

  @UiThread
  public GwycSdkPreviewPictureActivity_ViewBinding(GwycSdkPreviewPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GwycSdkPreviewPictureActivity_ViewBinding(GwycSdkPreviewPictureActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing from the layout or has an unexpected view type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.guideGroup = Utils.findRequiredViewAsType(source, R.id.guideGroup, "field 'guideGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GwycSdkPreviewPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.guideGroup = null;

    super.unbind();
  }
}
