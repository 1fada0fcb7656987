package com.telneria.xtravel.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.xtravel.data.FlightIntro;

/** Binding of xtravel_adapter_flight_list_item, as the data binding compiler generates it: the row's flightIntro (a special flight). */
public abstract class XtravelAdapterFlightListItemBinding extends ViewDataBinding {
    @Nullable
    protected FlightIntro mFlightIntro;

    protected XtravelAdapterFlightListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFlightIntro(@Nullable FlightIntro flightIntro);
}
