/*
 * Binds the copy-recipient holder's single name text view from the row view and clears it on
 * unbind. The binding is created when ItemViewHolder's constructor calls ButterKnife.bind. A
 * missing id or a view of the wrong class throws at holder creation, and a second unbind throws
 * because target is nulled first.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApplyRouteInfoCcAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ApplyRouteInfoCcAdapter.ItemViewHolder target;

  public ApplyRouteInfoCcAdapter$ItemViewHolder_ViewBinding(
      ApplyRouteInfoCcAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_item_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyRouteInfoCcAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
