/*
 * Butter Knife view binding for GwycSdkManpowerStateActivity. The constructor looks up bt_back in
 * the source view, stores it in the activity's btBack field and attaches a
 * DebouncingOnClickListener that forwards clicks to onClick. unbind undoes this once and throws
 * IllegalStateException on a second call, because target is already null by then.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkManpowerStateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkManpowerStateActivity target;

  private View btBackView;

  public GwycSdkManpowerStateActivity_ViewBinding(GwycSdkManpowerStateActivity target) {
    // The window's decor view is the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkManpowerStateActivity_ViewBinding(final GwycSdkManpowerStateActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if bt_back is missing from the layout, so the layout and this id
    // must stay in sync.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkManpowerStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;

    // The listener is detached through the stored view because the activity field was already
    // cleared above.
    btBackView.setOnClickListener(null);
    btBackView = null;

    super.unbind();
  }
}
