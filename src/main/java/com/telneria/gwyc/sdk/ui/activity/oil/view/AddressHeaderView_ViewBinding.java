/*
 * Wires AddressHeaderView's label, search box and clear icon to the views in a given source.
 * Clicks on the label and the icon go to the same onClick method, and all of it is cleared on
 * unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class AddressHeaderView_ViewBinding implements Unbinder {
  private AddressHeaderView target;

  private View tvAddressView;

  private View ivClearView;

  public AddressHeaderView_ViewBinding(AddressHeaderView target) {
    // With no separate source, lookups are made inside the header view itself.
    this(target, target);
  }

  public AddressHeaderView_ViewBinding(final AddressHeaderView target, View source) {
    this.target = target;

    View view;
    // The label is both a bound field and a click target, so it is found once, cast, and kept for
    // removing the listener later.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rtSearch = Utils.findRequiredViewAsType(source, R.id.rt_search, "field 'rtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressHeaderView target = this.target;
    // Unbinding twice throws, which shows that a binding was released more than once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.rtSearch = null;
    target.ivClear = null;

    // Removing both listeners releases the references to the header view held by the click
    // handlers.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
