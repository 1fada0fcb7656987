/*
 * Binds the header row's views from its inflated layout into the fields of an
 * OilCityAdapter.ItemHeadViewHolder and clears them again on unbind. The constructor looks up each
 * view id under source and casts it to the field's type, failing at once if a view is missing or
 * of another type. The instance keeps its target only until unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.city;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OilCityAdapter$ItemHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private OilCityAdapter.ItemHeadViewHolder target;

  @UiThread
  public OilCityAdapter$ItemHeadViewHolder_ViewBinding(OilCityAdapter.ItemHeadViewHolder target,
      View source) {
    this.target = target;

    target.etSearchStore = Utils.findRequiredViewAsType(source, R.id.et_search_store, "field 'etSearchStore'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The hot-city grid in the header is found under rv_city_hot, while the field is named rv.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_city_hot, "field 'rv'", RecyclerView.class);
    target.llReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilCityAdapter.ItemHeadViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer refers to the holder.
    this.target = null;

    target.etSearchStore = null;
    target.ivDelete = null;
    target.tvAddress = null;
    target.rv = null;
    target.llReset = null;
    target.ivLocation = null;
  }
}
