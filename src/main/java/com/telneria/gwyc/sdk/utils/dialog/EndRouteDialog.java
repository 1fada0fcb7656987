/*
 * Shows an end-of-trip bill with mileage, unit price, price type and total. A Builder takes the
 * context and a confirm callback and receives the bill through setContentData. create inflates the
 * layout, fills the four text views and wires the two buttons. The dialog is returned without
 * being shown, so the caller decides when to show it.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.body.EndRouteBillBody;

public class EndRouteDialog extends Dialog {


    public  EndRouteDialog(Context context) {
        super(context);
    }

    public EndRouteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected EndRouteDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public interface OnClick {
        void affirm();
    }
    public static class Builder{
        private Context mContext;
        private OnClick mOnClick;
        private EndRouteBillBody mEndRouteBillBody;

        public Builder(Context context, OnClick onClick){
            mContext = context;
            mOnClick = onClick;
        }

        public Builder setContentData(EndRouteBillBody endRouteBillBody){
            mEndRouteBillBody = endRouteBillBody;
            return this;
        }

        /**
         * setContentData must be called first, because create reads all four values from the
         * stored bill without a null check.
         */
        public EndRouteDialog create(){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final EndRouteDialog endRouteDialog = new EndRouteDialog(mContext, R.style.ConventionDialogStyle);
            View layout = inflater.inflate(R.layout.gwycsdk_dialog_end_route, null);

            TextView tvMileage = layout.findViewById(R.id.tv_mileage);
            TextView tvPrice = layout.findViewById(R.id.tv_price);
            TextView tvPriceType = layout.findViewById(R.id.tv_price_type);
            TextView tvLeaseMoney = layout.findViewById(R.id.tv_lease_money);

            // Each getter's value goes to setText unchanged, so how mileage and prices are
            // formatted depends on the bill object.
            tvMileage.setText(mEndRouteBillBody.getMileage());
            tvPrice.setText(mEndRouteBillBody.getUnitPrice());
            tvPriceType.setText(mEndRouteBillBody.getPriceType());
            tvLeaseMoney.setText(mEndRouteBillBody.getAllPrice());

            // The confirm button only calls the callback and leaves the dialog open; closing it is
            // then up to the caller or the close icon.
            layout.findViewById(R.id.bt_know).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClick.affirm();
                }
            });

            // The dialog reference is final so that this listener can capture it.
            layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    endRouteDialog.dismiss();
                }
            });
            endRouteDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            endRouteDialog.setContentView(layout);

            return endRouteDialog;
        }
    }
}
