/*
 * Binds the oil order detail activity's views: each required view is looked up by id under a root
 * view, which defaults to the window's decor view, cast and stored in the activity's fields. The
 * back, operation and cancel views also get debounced click listeners that all call the activity's
 * single onClick. unbind clears those fields and listeners and then the base class bindings, and
 * can run only once.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkOilOrderInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkOilOrderInfoActivity target;

  /**
   * Each of the three clickable views is kept here so unbind can detach its listener after the
   * activity's own field has been cleared.
   */
  private View ivBackView;

  private View tvOperationView;

  private View tvCancelView;

  public GwycSdkOilOrderInfoActivity_ViewBinding(GwycSdkOilOrderInfoActivity target) {
    // Binds against the whole window content, so every id below must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkOilOrderInfoActivity_ViewBinding(final GwycSdkOilOrderInfoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so onClick is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onClick'");
    target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    tvOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GwycSdkOilOrderInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call fails rather than clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llTitleBar = null;
    target.tvOperation = null;
    target.llButton = null;
    target.tvCancel = null;
    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOperationView.setOnClickListener(null);
    tvOperationView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    // The base class clears its own bindings last, after this subclass has released everything it
    // set.
    super.unbind();
  }
}
