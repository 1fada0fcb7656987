/*
 * Binds the hot-city row's name TextView into an ItemViewHolder when the holder is created and
 * clears that field on unbind; a second unbind throws IllegalStateException because the target is
 * nulled on the first.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.city;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class HotCityAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HotCityAdapter.ItemViewHolder target;

  public HotCityAdapter$ItemViewHolder_ViewBinding(HotCityAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no item_hot_city_name view.
    target.itemHotCityName = Utils.findRequiredViewAsType(source, R.id.item_hot_city_name, "field 'itemHotCityName'", TextView.class);
  }

  @Override
  public void unbind() {
    HotCityAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHotCityName = null;
  }
}
