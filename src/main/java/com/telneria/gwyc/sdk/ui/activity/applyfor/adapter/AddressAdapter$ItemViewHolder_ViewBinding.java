/*
 * Wires each view field of an AddressAdapter.ItemViewHolder to its child in the item view, and
 * clears those fields again on unbind. The constructor looks up all six views by id, and unbind
 * can run only once because it clears target first and throws on a second call.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class AddressAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ItemViewHolder target;

  @UiThread
  public AddressAdapter$ItemViewHolder_ViewBinding(AddressAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is missing from source, so
    // a layout without any of these ids fails as soon as the row is bound.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivCenterPoint = Utils.findRequiredViewAsType(source, R.id.iv_center_point, "field 'ivCenterPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.view2 = null;
    target.tvAddress = null;
    target.viewLine = null;
    target.ivDelete = null;
    target.ivCenterPoint = null;
  }
}
