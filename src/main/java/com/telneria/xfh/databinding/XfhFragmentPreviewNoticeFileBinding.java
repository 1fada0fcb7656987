package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_fragment_preview_notice_file, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhFragmentPreviewNoticeFileBinding extends ViewDataBinding {
    protected XfhFragmentPreviewNoticeFileBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
