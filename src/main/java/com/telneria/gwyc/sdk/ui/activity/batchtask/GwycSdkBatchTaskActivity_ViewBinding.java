/*
 * Binds the activity's views and click handlers from a root view and clears them again in unbind.
 * The one-argument constructor uses the window's decor view as that root. Each required view is
 * looked up by id and cast to its field's type. The select-all row, the confirm button and the
 * back icon each get a DebouncingOnClickListener that forwards to the activity's onClick, and
 * these three views are kept in fields so that unbind can remove their listeners.
 */
package com.telneria.gwyc.sdk.ui.activity.batchtask;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GwycSdkBatchTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private GwycSdkBatchTaskActivity target;

  /**
   * Held only so that unbind can detach its click listener; the same holds for the next two
   * fields.
   */
  private View view1408;

  private View view13fb;

  private View view1d1d;

  public GwycSdkBatchTaskActivity_ViewBinding(GwycSdkBatchTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkBatchTaskActivity_ViewBinding(final GwycSdkBatchTaskActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout, and the quoted field and
    // method names go into that error message.
    target.applyRouteCbSelect = Utils.findRequiredViewAsType(source, R.id.apply_route_cb_select, "field 'applyRouteCbSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.apply_route_tv_select_all, "field 'applyRouteTvSelectAll' and method 'onClick'");
    target.applyRouteTvSelectAll = Utils.castView(view, R.id.apply_route_tv_select_all, "field 'applyRouteTvSelectAll'", LinearLayout.class);
    view1408 = view;
    // ButterKnife's debouncing listener drops repeated clicks in quick succession, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.applyRouteTvNumber = Utils.findRequiredViewAsType(source, R.id.apply_route_tv_number, "field 'applyRouteTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_route_btn, "field 'applyRouteBtn' and method 'onClick'");
    target.applyRouteBtn = Utils.castView(view, R.id.apply_route_btn, "field 'applyRouteBtn'", Button.class);
    view13fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.applyRouteLlBottom = Utils.findRequiredViewAsType(source, R.id.apply_route_ll_bottom, "field 'applyRouteLlBottom'", LinearLayout.class);
    target.applyRouteTvNum = Utils.findRequiredViewAsType(source, R.id.apply_route_tv_num, "field 'applyRouteTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_iv_back, "field 'titlebarIvBack' and method 'onClick'");
    target.titlebarIvBack = Utils.castView(view, R.id.titlebar_iv_back, "field 'titlebarIvBack'", ImageView.class);
    view1d1d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titlebarRl = Utils.findRequiredViewAsType(source, R.id.titlebar_rl, "field 'titlebarRl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GwycSdkBatchTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call reaches the
    // exception above.
    this.target = null;

    // Nulling the fields is what the activity's null checks on xrefreshview rely on once the
    // binding is gone.
    target.applyRouteCbSelect = null;
    target.applyRouteTvSelectAll = null;
    target.applyRouteTvNumber = null;
    target.applyRouteBtn = null;
    target.applyRouteLlBottom = null;
    target.applyRouteTvNum = null;
    target.titlebarIvBack = null;
    target.titlebarRl = null;
    target.recyclerView = null;
    target.xrefreshview = null;

    // Removing the listeners stops these views from referring back to the activity through target.
    view1408.setOnClickListener(null);
    view1408 = null;
    view13fb.setOnClickListener(null);
    view13fb = null;
    view1d1d.setOnClickListener(null);
    view1d1d = null;
  }
}
