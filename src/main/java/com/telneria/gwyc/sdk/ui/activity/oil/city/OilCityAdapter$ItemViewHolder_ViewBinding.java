/*
 * Binds a city row's name text, letter text and catalog container into an
 * OilCityAdapter.ItemViewHolder, and nulls them on unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.city;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OilCityAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OilCityAdapter.ItemViewHolder target;

  @UiThread
  public OilCityAdapter$ItemViewHolder_ViewBinding(OilCityAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Bound as a plain View with no type cast, because the adapter only toggles its visibility.
    target.llCatalog = Utils.findRequiredView(source, R.id.ll_catalog, "field 'llCatalog'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OilCityAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalog = null;
    target.tvAddress = null;
    target.llCatalog = null;
  }
}
