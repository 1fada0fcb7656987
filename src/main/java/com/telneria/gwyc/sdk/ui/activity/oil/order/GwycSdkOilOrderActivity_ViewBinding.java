/*
 * Binds the oil-order screen's views to fields of GwycSdkOilOrderActivity and routes clicks on
 * four of them to its onViewClicked method. The constructor looks up each view by resource id
 * under a root view, casts it to the field's declared type, and keeps the four clickable views in
 * its own fields. unbind reverses this: it nulls the activity's fields, detaches the click
 * listeners from the kept views and then lets the base binding release its own references. Bind
 * once after the layout is set and unbind once, because a second unbind throws.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkOilOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private GwycSdkOilOrderActivity target;

  /**
   * The four View fields keep the clickable views so unbind can still remove their listeners after
   * the activity's own fields are nulled.
   */
  private View oilOrderOilNumberView;

  private View oilOrderOilMoneyView;

  private View oilOrderOilBtnPayView;

  private View oilOrderOilPayTypeView;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * when this runs.
   */
  public GwycSdkOilOrderActivity_ViewBinding(GwycSdkOilOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkOilOrderActivity_ViewBinding(final GwycSdkOilOrderActivity target, View source) {
    // The base binding is set up first, before this class fills the activity's own fields.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing from the layout
    // or the view has another type.
    target.oilOrderStationName = Utils.findRequiredViewAsType(source, R.id.oil_order_station_name, "field 'oilOrderStationName'", TextView.class);
    target.oilOrderStationAdress = Utils.findRequiredViewAsType(source, R.id.oil_order_station_adress, "field 'oilOrderStationAdress'", TextView.class);
    target.oilOrderOilRv = Utils.findRequiredViewAsType(source, R.id.oil_order_oil_rv, "field 'oilOrderOilRv'", RecyclerView.class);
    // Each clickable view is found once, cast into its field, kept for unbind and given a
    // debouncing listener. All four listeners call the same onViewClicked, so that method must
    // tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.oil_order_oil_number, "field 'oilOrderOilNumber' and method 'onViewClicked'");
    target.oilOrderOilNumber = Utils.castView(view, R.id.oil_order_oil_number, "field 'oilOrderOilNumber'", TextView.class);
    oilOrderOilNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The amount EditText gets the same click listener as the buttons.
    view = Utils.findRequiredView(source, R.id.oil_order_oil_money, "field 'oilOrderOilMoney' and method 'onViewClicked'");
    target.oilOrderOilMoney = Utils.castView(view, R.id.oil_order_oil_money, "field 'oilOrderOilMoney'", EditText.class);
    oilOrderOilMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.oilOrderLlPayBalance = Utils.findRequiredViewAsType(source, R.id.oil_order_ll_pay_balance, "field 'oilOrderLlPayBalance'", LinearLayout.class);
    target.oilOrderOilPayText = Utils.findRequiredViewAsType(source, R.id.oil_order_oil_pay_text, "field 'oilOrderOilPayText'", TextView.class);
    target.oilOrderOilPayMoney = Utils.findRequiredViewAsType(source, R.id.oil_order_oil_pay_money, "field 'oilOrderOilPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oil_order_oil_btn_pay, "field 'oilOrderOilBtnPay' and method 'onViewClicked'");
    target.oilOrderOilBtnPay = Utils.castView(view, R.id.oil_order_oil_btn_pay, "field 'oilOrderOilBtnPay'", TextView.class);
    oilOrderOilBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.oilOrderOiltvPayBalance = Utils.findRequiredViewAsType(source, R.id.oil_order_tv_pay_balance, "field 'oilOrderOiltvPayBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oil_order_ll_pay_type, "field 'oilOrderOilllPayType' and method 'onViewClicked'");
    target.oilOrderOilllPayType = Utils.castView(view, R.id.oil_order_ll_pay_type, "field 'oilOrderOilllPayType'", LinearLayout.class);
    oilOrderOilPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.oilOrderOilllPayArrow = Utils.findRequiredViewAsType(source, R.id.oil_order_iv_pay_arrow, "field 'oilOrderOilllPayArrow'", ImageView.class);
    target.oilOrderOilPayWallet = Utils.findRequiredViewAsType(source, R.id.oil_order_tv_pay_wallet, "field 'oilOrderOilPayWallet'", TextView.class);
    target.rvOilPrice = Utils.findRequiredViewAsType(source, R.id.rv_oil_price, "field 'rvOilPrice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is nulled, so its fields can still be
    // cleared through that local.
    GwycSdkOilOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oilOrderStationName = null;
    target.oilOrderStationAdress = null;
    target.oilOrderOilRv = null;
    target.oilOrderOilNumber = null;
    target.oilOrderOilMoney = null;
    target.oilOrderLlPayBalance = null;
    target.oilOrderOilPayText = null;
    target.oilOrderOilPayMoney = null;
    target.oilOrderOilBtnPay = null;
    target.oilOrderOiltvPayBalance = null;
    target.oilOrderOilllPayType = null;
    target.oilOrderOilllPayArrow = null;
    target.oilOrderOilPayWallet = null;
    target.rvOilPrice = null;

    // Setting the listeners to null means the views no longer reference the anonymous listeners,
    // which hold the activity.
    oilOrderOilNumberView.setOnClickListener(null);
    oilOrderOilNumberView = null;
    oilOrderOilMoneyView.setOnClickListener(null);
    oilOrderOilMoneyView = null;
    oilOrderOilBtnPayView.setOnClickListener(null);
    oilOrderOilBtnPayView = null;
    oilOrderOilPayTypeView.setOnClickListener(null);
    oilOrderOilPayTypeView = null;

    // Base bindings are released last, after this class's own references.
    super.unbind();
  }
}
