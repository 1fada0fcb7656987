/*
 * Builds an alert dialog that lists a driver's cars as tappable rows, each labelled with the plate
 * number and the brand. setData takes the list from a CarInfoBean and falls back to an empty list
 * when the bean or its data is null. A tap passes the car's brand and plate number to the listener
 * and then dismisses the dialog.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.gwyc.sdk.entity.bean.CarInfoBean;

import java.util.ArrayList;
import java.util.List;

/** Picks the car to rescue from the driver's cars; the pick goes out as (type, plate number). */
public class CarInfoDialog {

    public static class Builder {

        public interface OnItemClickListener {
            void onItemResult(String carType, String carNumber);
        }

        private final Context context;
        private List<CarInfoBean.CarData> cars = new ArrayList<>();
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(CarInfoBean bean) {
            cars = bean == null || bean.getData() == null ? new ArrayList<>() : bean.getData();
            return this;
        }

        /**
         * Not chainable; the listener is read when a row is tapped, so it may be set after
         * create().
         */
        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public Dialog create() {
            // One tappable row a car; a tap hands the car on and closes the dialog.
            LinearLayout rows = new LinearLayout(context);
            rows.setOrientation(LinearLayout.VERTICAL);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle("选择车辆")
                    .setView(rows)
                    .create();
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            // An empty list gives a dialog that shows only its title.
            for (CarInfoBean.CarData car : cars) {
                TextView row = new TextView(context);
                row.setText(car.getCarNumber() + "(" + car.getCarBrand() + ")");
                row.setPadding(pad, pad, pad, pad);
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        // The brand goes in as the first argument, carType.
                        listener.onItemResult(car.getCarBrand(), car.getCarNumber());
                    }
                    // Dismisses whether or not a listener is set.
                    dialog.dismiss();
                });
                rows.addView(row);
            }
            return dialog;
        }
    }
}
