package com.telneria.module_training.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_course_main_item2, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemCourseMainItem2Binding extends ViewDataBinding {
    protected ItemCourseMainItem2Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
