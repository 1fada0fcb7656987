package com.telneria.module_training.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_course_record_item, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemCourseRecordItemBinding extends ViewDataBinding {
    protected ItemCourseRecordItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
