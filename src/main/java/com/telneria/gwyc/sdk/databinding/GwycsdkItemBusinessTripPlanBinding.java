package com.telneria.gwyc.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of gwycsdk_item_business_trip_plan, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class GwycsdkItemBusinessTripPlanBinding extends ViewDataBinding {
    protected GwycsdkItemBusinessTripPlanBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
