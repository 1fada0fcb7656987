package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_activity_scan_house_file_land, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhActivityScanHouseFileLandBinding extends ViewDataBinding {
    protected XfhActivityScanHouseFileLandBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
