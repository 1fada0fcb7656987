package com.telneria.module_training.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_course_main_other_item, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemCourseMainOtherItemBinding extends ViewDataBinding {
    protected ItemCourseMainOtherItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
