/*
 * Binds the route list activity's view fields and click handlers, and undoes both on unbind. The
 * constructor looks up each required view under the layout root and stores it in the activity's
 * field. The select-all, done and apply-for-travel views get debouncing listeners that forward to
 * the activity's onClick, and those views are also kept here for unbinding. unbind clears the
 * activity's fields and the listeners, then calls the base unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routelist;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GwycSdkApplyRouteListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkApplyRouteListActivity target;

  private View selectAllView;

  private View doneView;

  private View reimburView;

  public GwycSdkApplyRouteListActivity_ViewBinding(GwycSdkApplyRouteListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkApplyRouteListActivity_ViewBinding(final GwycSdkApplyRouteListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.applyRouteCbSelect = Utils.findRequiredViewAsType(source, R.id.apply_route_cb_select, "field 'applyRouteCbSelect'", CheckBox.class);
    View view;
    // findRequiredView fails if the id is missing, so a layout without any of these views cannot
    // be bound.
    view = Utils.findRequiredView(source, R.id.apply_route_tv_select_all, "field 'applyRouteTvSelectAll' and method 'onClick'");
    target.applyRouteTvSelectAll = view;
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyRouteTvNumber = Utils.findRequiredViewAsType(source, R.id.apply_route_tv_number, "field 'applyRouteTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_route_btn, "field 'applyRouteBtnDone' and method 'onClick'");
    target.applyRouteBtnDone = Utils.castView(view, R.id.apply_route_btn, "field 'applyRouteBtnDone'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vBotoom = Utils.findRequiredView(source, R.id.apply_route_ll_bottom, "field 'vBotoom'");
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.apply_route_tv_num, "field 'tvNum'", TextView.class);
    target.vNum = Utils.findRequiredView(source, R.id.apply_route_ll_num, "field 'vNum'");
    // This view is not stored on the activity; it is kept only here so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.apply_route_btn_reimbur, "method 'onClick'");
    reimburView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkApplyRouteListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyRouteCbSelect = null;
    target.applyRouteTvSelectAll = null;
    target.applyRouteTvNumber = null;
    target.applyRouteBtnDone = null;
    target.vBotoom = null;
    target.xRefreshView = null;
    target.mRecyclerView = null;
    target.noData = null;
    target.tvNum = null;
    target.vNum = null;

    // Listeners are removed so the views no longer forward clicks to the unbound activity.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    reimburView.setOnClickListener(null);
    reimburView = null;

    super.unbind();
  }
}
