/*
 * Binds TimeSelectView's two time TextViews and its two clickable rows from a source view, and
 * routes clicks on both rows to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the target itself as the source. unbind clears each bound field and both
 * listeners, and throws if it is called a second time.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class TimeSelectView_ViewBinding implements Unbinder {
  private TimeSelectView target;

  private View llStartView;
  private View llEndView;

  public TimeSelectView_ViewBinding(TimeSelectView target) {
    this(target, target);
  }

  public TimeSelectView_ViewBinding(final TimeSelectView target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.itemTimeTvStart = Utils.findRequiredViewAsType(source, R.id.item_time_tv_start, "field 'itemTimeTvStart'", TextView.class);
    target.itemTimeTvEnd = Utils.findRequiredViewAsType(source, R.id.item_time_tv_end, "field 'itemTimeTvEnd'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    // Row views are kept so unbind can remove their listeners.
    llStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TimeSelectView target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTimeTvStart = null;
    target.itemTimeTvEnd = null;
    target.llStart = null;
    target.llEnd = null;

    llStartView.setOnClickListener(null);
    llStartView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
  }
}
