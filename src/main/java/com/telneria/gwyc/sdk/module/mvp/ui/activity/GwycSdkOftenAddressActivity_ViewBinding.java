/*
 * Binds GwycSdkOftenAddressActivity's views. The constructor finds the back icon, title bar and
 * RecyclerView under a root view and stores each one in the activity's fields. It also routes
 * back-icon clicks to the activity's onClick through a debouncing listener. unbind reverses all of
 * this and may run only once per binding.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class GwycSdkOftenAddressActivity_ViewBinding implements Unbinder {
  private GwycSdkOftenAddressActivity target;

  private View titlebarIvBackView;

  public GwycSdkOftenAddressActivity_ViewBinding(GwycSdkOftenAddressActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set. Otherwise the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkOftenAddressActivity_ViewBinding(final GwycSdkOftenAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_iv_back, "field 'titlebarIvBack' and method 'onClick'");
    target.titlebarIvBack = Utils.castView(view, R.id.titlebar_iv_back, "field 'titlebarIvBack'", ImageView.class);
    // Keeps the clicked view so unbind can detach its listener after the activity field has been
    // nulled.
    titlebarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlebarRl = Utils.findRequiredViewAsType(source, R.id.titlebar_rl, "field 'titlebarRl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GwycSdkOftenAddressActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvBack = null;
    target.titlebarRl = null;
    target.recyclerView = null;

    // Removing the listener stops a late click from calling onClick on an activity that has been
    // unbound.
    titlebarIvBackView.setOnClickListener(null);
    titlebarIvBackView = null;
  }
}
