/*
 * Butter Knife binding that finds the iv_gif ImageView in the activity's view tree, assigns it to
 * ivGif, and clears it again on unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.push;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkPushUtilsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkPushUtilsActivity target;

  public GwycSdkPushUtilsActivity_ViewBinding(GwycSdkPushUtilsActivity target) {
    // With no explicit view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkPushUtilsActivity_ViewBinding(GwycSdkPushUtilsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not an ImageView.
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
  }

  @Override
  public void unbind() {
    GwycSdkPushUtilsActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGif = null;

    super.unbind();
  }
}
