package com.telneria.gwyc.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of gwycsdk_item_car_rent_travel_vehicle_multi_car, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class GwycsdkItemCarRentTravelVehicleMultiCarBinding extends ViewDataBinding {
    protected GwycsdkItemCarRentTravelVehicleMultiCarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
