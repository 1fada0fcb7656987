/*
 * Connects the views of the station fuel screen to 24 fields of the activity and wires six click
 * targets to its methods. Three of those targets, the plate number and the two pay-type
 * containers, are also stored as fields; the distance layout, the form background and the pay
 * button are only click targets. Every click target is also kept in a private field of this class,
 * so that unbind can remove its listener after the activity's fields have been nulled.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class GwycSdkOilInfoActivity_ViewBinding implements Unbinder {
  private GwycSdkOilInfoActivity target;

  /**
   * Hold the views that got click listeners. They are kept here because three of them are not
   * stored on the activity, and unbind needs all six to detach their listeners.
   */
  private View tvPlateNoView;
  private View remainingPayTypeContainerView;
  private View blankNotePayTypeContainerView;
  private View layoutDistanceView;
  private View oilFormBackgroundView;
  private View payView;

  public GwycSdkOilInfoActivity_ViewBinding(GwycSdkOilInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public GwycSdkOilInfoActivity_ViewBinding(final GwycSdkOilInfoActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, so it must be saved into its own field before
    // the next lookup replaces it.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_oil_station_name, "field 'tvStationName'", TextView.class);
    target.tvStationAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvStationAddress'", TextView.class);
    target.tvRemainingLabel = Utils.findRequiredViewAsType(source, R.id.label_remaining, "field 'tvRemainingLabel'", TextView.class);
    target.tvOilCardLabel = Utils.findRequiredViewAsType(source, R.id.label_oil_card, "field 'tvOilCardLabel'", TextView.class);
    target.tvBlankNoteLabel = Utils.findRequiredViewAsType(source, R.id.label_blank_note, "field 'tvBlankNoteLabel'", TextView.class);
    target.tvStationDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvStationDistance'", TextView.class);
    target.tvOilGun = Utils.findRequiredViewAsType(source, R.id.tv_oil_gun, "field 'tvOilGun'", TextView.class);
    target.tvOilQuality2 = Utils.findRequiredViewAsType(source, R.id.tv_oil_quality2, "field 'tvOilQuality2'", TextView.class);
    target.tvPlateNoLabel = Utils.findRequiredViewAsType(source, R.id.tv_plate_no_label, "field 'tvPlateNoLabel'", TextView.class);
    // Looked up without a type first because the same view is both cast into the TextView field
    // and given a listener. The description names both the field and the method, so an error for a
    // missing id points to both.
    view = Utils.findRequiredView(source, R.id.tv_plate_no, "field 'tvPlateNo' and method 'showSelectCarDialog'");
    target.tvPlateNo = Utils.castView(view, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
    tvPlateNoView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the reset it
    // posts after a click, so a double tap does not open the car dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectCarDialog();
      }
    });
    target.etOilAmount = Utils.findRequiredViewAsType(source, R.id.et_oil_amount, "field 'etOilAmount'", EditText.class);
    // Stored as a plain View with no cast, so any view type in the layout is accepted for this id.
    view = Utils.findRequiredView(source, R.id.cl_remaining_pay_type_container, "field 'remainingPayTypeContainer' and method 'selectRemainingPayType'");
    target.remainingPayTypeContainer = view;
    remainingPayTypeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRemainingPayType();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_blank_note_pay_type_container, "field 'blankNotePayTypeContainer' and method 'selectBlankNotePayType'");
    target.blankNotePayTypeContainer = view;
    blankNotePayTypeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBlankNotePayType();
      }
    });
    target.tvRemainingAmount = Utils.findRequiredViewAsType(source, R.id.tv_remaining_amount, "field 'tvRemainingAmount'", TextView.class);
    // The two selector views are bound as plain Views, with no cast.
    target.vRemainingPayTypeSelector = Utils.findRequiredView(source, R.id.v_remaining_pay_type_selector, "field 'vRemainingPayTypeSelector'");
    target.vBlankNotePayTypeSelector = Utils.findRequiredView(source, R.id.v_blank_note_pay_type_selector, "field 'vBlankNotePayTypeSelector'");
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.oilInfoContainer = Utils.findRequiredView(source, R.id.oil_info_container, "field 'oilInfoContainer'");
    target.inputOrderAmountContainer = Utils.findRequiredView(source, R.id.input_order_amount_container, "field 'inputOrderAmountContainer'");
    target.payTypeContainer = Utils.findRequiredView(source, R.id.pay_type_container, "field 'payTypeContainer'");
    target.orderAmountContainer = Utils.findRequiredView(source, R.id.cl_order_amount_container, "field 'orderAmountContainer'");
    target.mRvOilPrices = Utils.findRequiredViewAsType(source, R.id.rv_oil_prices, "field 'mRvOilPrices'", RecyclerView.class);
    // Only a click target: the description names just the method, and the view is kept only in
    // layoutDistanceView.
    view = Utils.findRequiredView(source, R.id.layout_distance, "method 'showRoute'");
    layoutDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRoute();
      }
    });
    // Taps on the background view of the oil info form open the oil gun dialog.
    view = Utils.findRequiredView(source, R.id.v_oiling_oil_info_form_background, "method 'showSelectOilGunDialog'");
    oilFormBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectOilGunDialog();
      }
    });
    // The pay button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws if the bindings were already cleared. After that the activity's fields are nulled
    // first, then the listeners are removed and the saved views dropped.
    GwycSdkOilInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
    target.tvStationName = null;
    target.tvStationAddress = null;
    target.tvRemainingLabel = null;
    target.tvOilCardLabel = null;
    target.tvBlankNoteLabel = null;
    target.tvStationDistance = null;
    target.tvOilGun = null;
    target.tvOilQuality2 = null;
    target.tvPlateNoLabel = null;
    target.tvPlateNo = null;
    target.etOilAmount = null;
    target.remainingPayTypeContainer = null;
    target.blankNotePayTypeContainer = null;
    target.tvRemainingAmount = null;
    target.vRemainingPayTypeSelector = null;
    target.vBlankNotePayTypeSelector = null;
    target.tvOrderAmount = null;
    target.oilInfoContainer = null;
    target.inputOrderAmountContainer = null;
    target.payTypeContainer = null;
    target.orderAmountContainer = null;
    target.mRvOilPrices = null;

    // Removing the listeners matters because each one captures target, and a view that outlives
    // the activity would otherwise keep it reachable.
    tvPlateNoView.setOnClickListener(null);
    tvPlateNoView = null;
    remainingPayTypeContainerView.setOnClickListener(null);
    remainingPayTypeContainerView = null;
    blankNotePayTypeContainerView.setOnClickListener(null);
    blankNotePayTypeContainerView = null;
    layoutDistanceView.setOnClickListener(null);
    layoutDistanceView = null;
    oilFormBackgroundView.setOnClickListener(null);
    oilFormBackgroundView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
