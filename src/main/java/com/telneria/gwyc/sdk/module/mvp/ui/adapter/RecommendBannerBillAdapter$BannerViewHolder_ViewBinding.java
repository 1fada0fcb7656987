/*
 * Binds each view field of a RecommendBannerBillAdapter.BannerViewHolder to its view in an
 * inflated banner item, and clears those fields again when unbound. The constructor looks up all
 * eighteen views by resource id inside the given source view and assigns them straight into the
 * holder's package-visible fields. unbind() drops the holder reference first and then nulls every
 * field, so the holder keeps no views alive afterwards.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RecommendBannerBillAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared; null once unbind() has run, which is how a
   * second unbind() is detected.
   */
  private RecommendBannerBillAdapter.BannerViewHolder target;

  /**
   * Each lookup is a required one: if the layout lacks an id or the view is of a different class,
   * Utils reports it with an exception that names the field.
   */
  public RecommendBannerBillAdapter$BannerViewHolder_ViewBinding(
      RecommendBannerBillAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvLeaseCost = Utils.findRequiredViewAsType(source, R.id.tv_lease_cost, "field 'tvLeaseCost'", TextView.class);
    target.cirRent = Utils.findRequiredViewAsType(source, R.id.cir_rent, "field 'cirRent'", ImageView.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.cirSurcharge = Utils.findRequiredViewAsType(source, R.id.cir_surcharge, "field 'cirSurcharge'", ImageView.class);
    target.cast = Utils.findRequiredViewAsType(source, R.id.cast, "field 'cast'", TextView.class);
    target.tvCast = Utils.findRequiredViewAsType(source, R.id.tv_cast, "field 'tvCast'", TextView.class);
    target.tvRentCenter = Utils.findRequiredViewAsType(source, R.id.tv_rent_center, "field 'tvRentCenter'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.llDouble = Utils.findRequiredViewAsType(source, R.id.ll_double, "field 'llDouble'", LinearLayout.class);
    target.llIsShow = Utils.findRequiredViewAsType(source, R.id.ll_is_show, "field 'llIsShow'", LinearLayout.class);
    target.tvUnitLease = Utils.findRequiredViewAsType(source, R.id.tv_unit_lease, "field 'tvUnitLease'", TextView.class);
    target.tvUnitCenter = Utils.findRequiredViewAsType(source, R.id.tv_unit_center, "field 'tvUnitCenter'", TextView.class);
    target.tvUnitRent = Utils.findRequiredViewAsType(source, R.id.tv_unit_rent, "field 'tvUnitRent'", TextView.class);
    target.tvUnitCast = Utils.findRequiredViewAsType(source, R.id.tv_unit_cast, "field 'tvUnitCast'", TextView.class);
    target.rent = Utils.findRequiredViewAsType(source, R.id.rent, "field 'rent'", TextView.class);
    target.tvCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_title, "field 'tvCostTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendBannerBillAdapter.BannerViewHolder target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the state is marked as unbound even if a later step were
    // to fail.
    this.target = null;

    target.number = null;
    target.tvNumber = null;
    target.tvLeaseCost = null;
    target.cirRent = null;
    target.tvRent = null;
    target.cirSurcharge = null;
    target.cast = null;
    target.tvCast = null;
    target.tvRentCenter = null;
    target.llCenter = null;
    target.llDouble = null;
    target.llIsShow = null;
    target.tvUnitLease = null;
    target.tvUnitCenter = null;
    target.tvUnitRent = null;
    target.tvUnitCast = null;
    target.rent = null;
    target.tvCostTitle = null;
  }
}
