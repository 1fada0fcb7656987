/*
 * Base binding for activity_message_list holding its toolbar and list views, filled once by the
 * subclass constructor. The static inflate methods create the views and binding together from the
 * layout, bind attaches one to views already inflated; all use the default binding component.
 */
package com.lansavio.library.red.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.red.R;

/** Binding of activity_message_list, as the data binding compiler generates it: its views with ids. */
public abstract class ActivityMessageListBinding extends ViewDataBinding {
    @NonNull
    public final com.lansavio.base.view.BaseToolbar messageTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView messageList;

    protected ActivityMessageListBinding(Object bindingComponent, View root, int localFieldCount, com.lansavio.base.view.BaseToolbar messageTitle, androidx.recyclerview.widget.RecyclerView messageList) {
        super(bindingComponent, root, localFieldCount);
        // Both view fields are final and set only here.
        this.messageTitle = messageTitle;
        this.messageList = messageList;
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root gives the inflated views their layout parameters; attachToRoot also adds them
        // to it.
        return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityMessageListBinding bind(@NonNull View view) {
        // The cast assumes the view's binding is of this layout.
        return (ActivityMessageListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_list);
    }
}
