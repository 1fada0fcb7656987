/*
 * Binds the pay-state activity's icon, text and two buttons, and sends clicks on either button to
 * the activity's onClick, which tells them apart by view id. It keeps both button views so unbind
 * can detach their listeners.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkRescuePayStateActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GwycSdkRescuePayStateActivity target;

    private View viewAgainPay;
    private View viewBack;

    public GwycSdkRescuePayStateActivity_ViewBinding(GwycSdkRescuePayStateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GwycSdkRescuePayStateActivity_ViewBinding(final GwycSdkRescuePayStateActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ivPayState = Utils.findRequiredViewAsType(source, R.id.iv_pay_state, "field 'ivPayState'", ImageView.class);
        target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);

        // The view is looked up first and then cast, so the same View object can be kept for the
        // click listener and cleared later.
        View views = Utils.findRequiredView(source, R.id.bt_again_pay, "field 'btAgainPay' and method 'onClick'");
        target.btAgainPay = Utils.castView(views, R.id.bt_again_pay, "field 'btAgainPay'", Button.class);

        this.viewAgainPay = views;

        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap cannot start two
        // payment requests.
        views.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View viewBa = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
        target.btBack = Utils.castView(viewBa, R.id.bt_back, "field 'btBack'", Button.class);

        this.viewBack = viewBa;

        viewBa.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GwycSdkRescuePayStateActivity target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPayState = null;
        target.tvPayState = null;
        target.btAgainPay = null;
        target.btBack = null;

        // Listeners are removed before the references are dropped, so the buttons stop holding
        // callbacks into the old activity.
        this.viewAgainPay.setOnClickListener(null);

        this.viewAgainPay = null;

        this.viewBack.setOnClickListener(null);

        this.viewBack = null;

        super.unbind();
    }
}
