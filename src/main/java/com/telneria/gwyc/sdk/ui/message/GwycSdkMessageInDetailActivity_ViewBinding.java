/*
 * Looks up the detail screen's four text views by id under the given root and stores them in the
 * activity's fields, after the base binding has run. unbind throws if it is called twice, clears
 * the four fields, and then lets the base class clear its own.
 */
package com.telneria.gwyc.sdk.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkMessageInDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkMessageInDetailActivity target;

  public GwycSdkMessageInDetailActivity_ViewBinding(GwycSdkMessageInDetailActivity target) {
    // Defaults the root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkMessageInDetailActivity_ViewBinding(GwycSdkMessageInDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GwycSdkMessageInDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCompany = null;
    target.tvTime = null;
    target.tvContent = null;

    super.unbind();
  }
}
