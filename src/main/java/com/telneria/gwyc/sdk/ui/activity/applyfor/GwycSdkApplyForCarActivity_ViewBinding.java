/*
 * Binds the fl_content container to flContent and sends clicks on the title bar's title view to
 * GwycSdkApplyForCarActivity.onClick, which opens the filter popup. unbind clears the field,
 * detaches the listener, then clears the base bindings; calling it a second time throws.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkApplyForCarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkApplyForCarActivity target;

  private View view27ba;

  public GwycSdkApplyForCarActivity_ViewBinding(GwycSdkApplyForCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkApplyForCarActivity_ViewBinding(final GwycSdkApplyForCarActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // Only a method is bound to titlebar_tv_title, not a field. view27ba is kept solely so that
    // unbind can remove the listener. The view is searched from the same root, so it may come from
    // the base layout's title bar.
    view27ba = Utils.findRequiredView(source, R.id.titlebar_tv_title, "method 'onClick'");
    view27ba.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkApplyForCarActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;

    view27ba.setOnClickListener(null);
    view27ba = null;

    super.unbind();
  }
}
