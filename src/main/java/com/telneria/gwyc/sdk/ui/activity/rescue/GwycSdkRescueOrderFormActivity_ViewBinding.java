/*
 * Binds the rescue order form screen's views onto the activity's fields by id, routes clicks on
 * the contact-number text and the bt_affirm button to the activity's onClick, and undoes both on
 * unbind. The two-argument constructor does the work against a given root. The one-argument form
 * searches the window's decor view, so the content view must already be set. The two clickable
 * views are kept in fields because unbind has to detach their listeners, and unbind may run only
 * once.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkRescueOrderFormActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private GwycSdkRescueOrderFormActivity target;

    /**
     * Held only so that unbind can remove the click listeners set on tv_contact_number and
     * bt_affirm.
     */
    private View view1statusError;
    private View view2statusError;

    /**
     * Passes the activity as the target and its decor view as the root for every id lookup.
     */
    public GwycSdkRescueOrderFormActivity_ViewBinding(GwycSdkRescueOrderFormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GwycSdkRescueOrderFormActivity_ViewBinding(GwycSdkRescueOrderFormActivity target, View source) {
        // The base binding gets the same target and root before any field below is looked up.
        super(target, source);

        this.target = target;

        // Each required lookup throws an exception naming the quoted field when its id is absent,
        // so the layout must hold every id bound here. Most TextViews are bound beside a
        // LinearLayout whose id has the same suffix, for example tv_rescue_state with
        // ll_rescue_state.
        target.tvRescueOrderForm = Utils.findRequiredViewAsType(source, R.id.tv_rescue_order_form, "field 'tvRescueOrderForm'", TextView.class);
        target.llRescueOrderForm = Utils.findRequiredViewAsType(source, R.id.ll_rescue_order_form, "field 'llRescueOrderForm'", LinearLayout.class);
        target.tvRescueState = Utils.findRequiredViewAsType(source, R.id.tv_rescue_state, "field 'tvRescueState'", TextView.class);
        target.llRescueState = Utils.findRequiredViewAsType(source, R.id.ll_rescue_state, "field 'llRescueState'", LinearLayout.class);
        target.tvOrderFormTime = Utils.findRequiredViewAsType(source, R.id.tv_order_form_time, "field 'tvOrderFormTime'", TextView.class);
        target.llOrderFormTime = Utils.findRequiredViewAsType(source, R.id.ll_order_form_time, "field 'llOrderFormTime'", LinearLayout.class);
        target.tvOrderFormName = Utils.findRequiredViewAsType(source, R.id.tv_order_form_name, "field 'tvOrderFormName'", TextView.class);
        target.llOrderFormName = Utils.findRequiredViewAsType(source, R.id.ll_order_form_name, "field 'llOrderFormName'", LinearLayout.class);
        target.tvTakeInOrderForm = Utils.findRequiredViewAsType(source, R.id.tv_take_in_order_form, "field 'tvTakeInOrderForm'", TextView.class);
        target.llTakeInOrderForm = Utils.findRequiredViewAsType(source, R.id.ll_take_in_order_form, "field 'llTakeInOrderForm'", LinearLayout.class);
        target.tvRescueTeacher = Utils.findRequiredViewAsType(source, R.id.tv_rescue_teacher, "field 'tvRescueTeacher'", TextView.class);
        target.llRescueTeacher = Utils.findRequiredViewAsType(source, R.id.ll_rescue_teacher, "field 'llRescueTeacher'", LinearLayout.class);
        // Looked up as a plain View first, so the same object can take the click listener and then
        // be cast into the typed field. The description mentions onClick so that error messages
        // name both uses.
        view1statusError = Utils.findRequiredView(source, R.id.tv_contact_number, "field 'tvContactNumber' and method 'onClick'");
        // castView fails with the field name if the view found is not a TextView.
        target.tvContactNumber = Utils.castView(view1statusError, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onClick once.
        view1statusError.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The constructor's target parameter is captured here, so the listener keeps a
                // reference to the activity until unbind clears the listener.
                target.onClick(v);
            }
        });
        target.llContactNumber = Utils.findRequiredViewAsType(source, R.id.ll_contact_number, "field 'llContactNumber'", LinearLayout.class);
        target.tvRescueCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_rescue_complete_time, "field 'tvRescueCompleteTime'", TextView.class);
        target.llRescueCompleteTime = Utils.findRequiredViewAsType(source, R.id.ll_rescue_complete_time, "field 'llRescueCompleteTime'", LinearLayout.class);
        target.tvRealityRescueMileage = Utils.findRequiredViewAsType(source, R.id.tv_reality_rescue_mileage, "field 'tvRealityRescueMileage'", TextView.class);
        target.llRealityRescueMileage = Utils.findRequiredViewAsType(source, R.id.ll_reality_rescue_mileage, "field 'llRealityRescueMileage'", LinearLayout.class);
        target.tvRealityRescueMoney = Utils.findRequiredViewAsType(source, R.id.tv_reality_rescue_money, "field 'tvRealityRescueMoney'", TextView.class);
        target.llRealityRescueMoney = Utils.findRequiredViewAsType(source, R.id.ll_reality_rescue_money, "field 'llRealityRescueMoney'", LinearLayout.class);
        // Only the view is bound here; no adapter or layout manager is set in this class.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.llRvPhoto = Utils.findRequiredViewAsType(source, R.id.ll_rv_photo, "field 'llRvPhoto'", LinearLayout.class);
        target.tvFaultCar = Utils.findRequiredViewAsType(source, R.id.tv_fault_car, "field 'tvFaultCar'", TextView.class);
        target.llFaultCar = Utils.findRequiredViewAsType(source, R.id.ll_fault_car, "field 'llFaultCar'", LinearLayout.class);
        target.tvRescueType = Utils.findRequiredViewAsType(source, R.id.tv_rescue_type, "field 'tvRescueType'", TextView.class);
        target.llRescueType = Utils.findRequiredViewAsType(source, R.id.ll_rescue_type, "field 'llRescueType'", LinearLayout.class);
        target.tvRescueStart = Utils.findRequiredViewAsType(source, R.id.tv_rescue_start, "field 'tvRescueStart'", TextView.class);
        target.llRescueStart = Utils.findRequiredViewAsType(source, R.id.ll_rescue_start, "field 'llRescueStart'", LinearLayout.class);
        target.tvRescueEnd = Utils.findRequiredViewAsType(source, R.id.tv_rescue_end, "field 'tvRescueEnd'", TextView.class);
        target.llRescueEnd = Utils.findRequiredViewAsType(source, R.id.ll_rescue_end, "field 'llRescueEnd'", LinearLayout.class);
        target.tvRescuePredict = Utils.findRequiredViewAsType(source, R.id.tv_rescue_predict, "field 'tvRescuePredict'", TextView.class);
        target.llRescuePredict = Utils.findRequiredViewAsType(source, R.id.ll_rescue_predict, "field 'llRescuePredict'", LinearLayout.class);
        target.tvFaultPlace = Utils.findRequiredViewAsType(source, R.id.tv_fault_place, "field 'tvFaultPlace'", TextView.class);
        target.llFaultPlace = Utils.findRequiredViewAsType(source, R.id.ll_fault_place, "field 'llFaultPlace'", LinearLayout.class);
        target.tvRescueMoney = Utils.findRequiredViewAsType(source, R.id.tv_rescue_money, "field 'tvRescueMoney'", TextView.class);
        target.llRescueMoney = Utils.findRequiredViewAsType(source, R.id.ll_rescue_money, "field 'llRescueMoney'", LinearLayout.class);
        // tvPayMoney has no paired LinearLayout row, unlike most text views above.
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        // Same pattern as tv_contact_number. Both clickable views share one onClick, which
        // receives the tapped view so the activity can tell them apart.
        view2statusError = Utils.findRequiredView(source, R.id.bt_affirm, "field 'btAffirm' and method 'onClick'");
        target.btAffirm = Utils.castView(view2statusError, R.id.bt_affirm, "field 'btAffirm'", Button.class);
        view2statusError.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, no view gets click handling; only tv_contact_number and bt_affirm have
        // listeners in this class.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.rlAffirm = Utils.findRequiredViewAsType(source, R.id.rl_affirm, "field 'rlAffirm'", RelativeLayout.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
        target.tvRescueAddress = Utils.findRequiredViewAsType(source, R.id.tv_rescue_address, "field 'tvRescueAddress'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
        target.tvRealityPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_reality_pay_money, "field 'tvRealityPayMoney'", TextView.class);
        target.llRealityPayMoney = Utils.findRequiredViewAsType(source, R.id.ll_reality_pay_money, "field 'llRealityPayMoney'", LinearLayout.class);
        target.is_need_crane = Utils.findRequiredViewAsType(source, R.id.is_need_crane, "field 'is_need_crane'", LinearLayout.class);
        target.need_crane = Utils.findRequiredViewAsType(source, R.id.need_crane, "field 'need_crane'", TextView.class);
        // Any view added to this binding also has to be nulled in unbind, or the activity keeps
        // referencing it afterwards.
        target.tvExpense = Utils.findRequiredViewAsType(source, R.id.tv_expense, "field 'tvExpense'", TextView.class);
    }

    /**
     * Clearing the fields drops the activity's references to the views. Detaching the listeners
     * drops the views' references back to the activity. Both are needed for unbind to release the
     * pair fully.
     */
    @Override
    public void unbind() {
        GwycSdkRescueOrderFormActivity target = this.target;
        // A second call finds this.target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, including the two clickable ones. A
        // field bound above but left out here stays referenced after unbind.
        target.tvRescueOrderForm = null;
        target.llRescueOrderForm = null;
        target.tvRescueState = null;
        target.llRescueState = null;
        target.tvOrderFormTime = null;
        target.llOrderFormTime = null;
        target.tvOrderFormName = null;
        target.llOrderFormName = null;
        target.tvTakeInOrderForm = null;
        target.llTakeInOrderForm = null;
        target.tvRescueTeacher = null;
        target.llRescueTeacher = null;
        target.tvContactNumber = null;
        target.llContactNumber = null;
        target.tvRescueCompleteTime = null;
        target.llRescueCompleteTime = null;
        target.tvRealityRescueMileage = null;
        target.llRealityRescueMileage = null;
        target.tvRealityRescueMoney = null;
        target.llRealityRescueMoney = null;
        target.recyclerview = null;
        target.llRvPhoto = null;
        target.tvFaultCar = null;
        target.llFaultCar = null;
        target.tvRescueType = null;
        target.llRescueType = null;
        target.tvRescueStart = null;
        target.llRescueStart = null;
        target.tvRescueEnd = null;
        target.llRescueEnd = null;
        target.tvRescuePredict = null;
        target.llRescuePredict = null;
        target.tvFaultPlace = null;
        target.llFaultPlace = null;
        target.tvRescueMoney = null;
        target.llRescueMoney = null;
        target.tvPayMoney = null;
        target.btAffirm = null;
        target.tvHint = null;
        target.rlAffirm = null;
        target.llAmount = null;
        target.tvRescueAddress = null;
        target.tvPayTime = null;
        target.llPayTime = null;
        target.tvRealityPayMoney = null;
        target.llRealityPayMoney = null;
        target.is_need_crane = null;
        target.need_crane = null;
        target.tvExpense = null;

        // Clearing the listeners matters because each listener captured the activity, and setting
        // this.target to null alone does not release that reference.
        view1statusError.setOnClickListener(null);
        view1statusError = null;
        view2statusError.setOnClickListener(null);
        view2statusError = null;

        // Released last, after this class's fields and listeners.
        super.unbind();
    }
}
