package com.telneria.gwyc.sdk.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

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

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public Dialog create() {
            String[] items = new String[cars.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = cars.get(i).getCarNumber() + "(" + cars.get(i).getCarBrand() + ")";
            }
            return new AlertDialog.Builder(context)
                    .setTitle("选择车辆")
                    .setItems(items, (dialog, which) -> {
                        if (listener != null) {
                            listener.onItemResult(cars.get(which).getCarBrand(), cars.get(which).getCarNumber());
                        }
                    })
                    .create();
        }
    }
}
