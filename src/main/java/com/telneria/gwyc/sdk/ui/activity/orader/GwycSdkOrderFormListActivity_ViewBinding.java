/*
 * Looks up the order list activity's tab strip, pager and container by resource id in a root view
 * and assigns them to its fields, then clears them again on unbind before handing over to the base
 * binding.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.module.mvp.ui.view.SlidingTabLayout.SlidingTabLayout2;

public class GwycSdkOrderFormListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkOrderFormListActivity target;

  public GwycSdkOrderFormListActivity_ViewBinding(GwycSdkOrderFormListActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkOrderFormListActivity_ViewBinding(GwycSdkOrderFormListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view has the wrong type; the message names the field that
    // failed.
    target.sdTabTitle = Utils.findRequiredViewAsType(source, R.id.sd_tab_title, "field 'sdTabTitle'", SlidingTabLayout2.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
    target.orderForm = Utils.findRequiredViewAsType(source, R.id.order_form, "field 'orderForm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GwycSdkOrderFormListActivity target = this.target;
    // Nulling target first makes unbind one-shot: a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdTabTitle = null;
    target.orderViewpager = null;
    target.orderForm = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
