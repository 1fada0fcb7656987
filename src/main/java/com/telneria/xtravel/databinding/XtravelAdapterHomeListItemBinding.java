package com.telneria.xtravel.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.xtravel.data.HomeIntro;

/** Binding of xtravel_adapter_home_list_item, as the data binding compiler generates it: the row's hotelInfo (a travel pick). */
public abstract class XtravelAdapterHomeListItemBinding extends ViewDataBinding {
    @Nullable
    protected HomeIntro mHotelInfo;

    protected XtravelAdapterHomeListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHotelInfo(@Nullable HomeIntro hotelInfo);
}
