package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_me_user_message, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityMeUserMessageBinding extends ViewDataBinding {
    protected ActivityMeUserMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
