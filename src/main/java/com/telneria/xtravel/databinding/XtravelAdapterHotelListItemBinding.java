package com.telneria.xtravel.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.xtravel.data.HotelIntro;

/** Binding of xtravel_adapter_hotel_list_item, as the data binding compiler generates it: the row's hotelInfo (a hotel). */
public abstract class XtravelAdapterHotelListItemBinding extends ViewDataBinding {
    @Nullable
    protected HotelIntro mHotelInfo;

    protected XtravelAdapterHotelListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHotelInfo(@Nullable HotelIntro hotelInfo);
}
