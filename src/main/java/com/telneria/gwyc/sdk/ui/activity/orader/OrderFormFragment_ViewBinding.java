/*
 * Looks up the fragment's three views by id in the inflated layout and assigns them to its fields,
 * then clears them on unbind. findRequiredViewAsType throws if a view is missing or has another
 * type, so the layout must contain all three.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderFormFragment_ViewBinding implements Unbinder {
  private OrderFormFragment target;

  public OrderFormFragment_ViewBinding(OrderFormFragment target, View source) {
    this.target = target;

    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderFormFragment target = this.target;
    // Only the first unbind call succeeds; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.recyclerview = null;
    target.xrefreshview = null;
  }
}
