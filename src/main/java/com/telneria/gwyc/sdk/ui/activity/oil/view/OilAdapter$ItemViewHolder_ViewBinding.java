/*
 * Binds the ten views of one fuel station list row to the fields of OilAdapter.ItemViewHolder, and
 * sets them back to null on unbind; no click listeners are set here.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OilAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OilAdapter.ItemViewHolder target;

  /**
   * Each lookup throws if its id is absent from the row layout or has another type, so a row
   * layout missing any of these views fails when the holder is created.
   */
  public OilAdapter$ItemViewHolder_ViewBinding(OilAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.listItemOilTitle = Utils.findRequiredViewAsType(source, R.id.list_item_oil_title, "field 'listItemOilTitle'", TextView.class);
    target.listItemOilSub = Utils.findRequiredViewAsType(source, R.id.list_item_oil_sub, "field 'listItemOilSub'", TextView.class);
    target.listItemOilDistants = Utils.findRequiredViewAsType(source, R.id.list_item_oil_distants, "field 'listItemOilDistants'", TextView.class);
    target.listItemOilTime = Utils.findRequiredViewAsType(source, R.id.list_item_oil_time, "field 'listItemOilTime'", TextView.class);
    target.listItemOilType = Utils.findRequiredViewAsType(source, R.id.list_item_oil_type, "field 'listItemOilType'", TextView.class);
    // Field names and ids differ here, e.g. the canusecard id fills listItemOilIsusercom, so
    // renaming either side needs both checked.
    target.listItemOilIsusercom = Utils.findRequiredViewAsType(source, R.id.list_item_oil_canusecard, "field 'listItemOilIsusercom'", TextView.class);
    target.listItemOilIsBalance = Utils.findRequiredViewAsType(source, R.id.list_item_oil_canusebalance, "field 'listItemOilIsBalance'", TextView.class);
    target.listItemOilIsWhitestrip = Utils.findRequiredViewAsType(source, R.id.list_item_oil_white_strip, "field 'listItemOilIsWhitestrip'", TextView.class);
    target.listItemOilAdress = Utils.findRequiredViewAsType(source, R.id.list_item_oil_adress, "field 'listItemOilAdress'", TextView.class);
    // The nested price list is bound here like the text views; its adapter and layout manager are
    // set up by the holder's constructor.
    target.rvOilPrice = Utils.findRequiredViewAsType(source, R.id.rv_oil_price, "field 'rvOilPrice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OilAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind throws instead of running again.
    this.target = null;

    target.listItemOilTitle = null;
    target.listItemOilSub = null;
    target.listItemOilDistants = null;
    target.listItemOilTime = null;
    target.listItemOilType = null;
    target.listItemOilIsusercom = null;
    target.listItemOilIsBalance = null;
    target.listItemOilIsWhitestrip = null;
    target.listItemOilAdress = null;
    target.rvOilPrice = null;
  }
}
