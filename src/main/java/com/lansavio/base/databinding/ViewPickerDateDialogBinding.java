/*
 * Gives typed access to the view_picker_date_dialog layout: a cancel text, a confirm text and a
 * DatePickerView. The factory overloads without a component use DataBindingUtil's default
 * component and pass it to the deprecated overloads. Those call inflateInternal or bind with this
 * layout id and cast the result. A concrete subclass provides the three views through the
 * protected constructor.
 */
package com.lansavio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lansavio.base.R;
import com.lansavio.base.view.pickerview.DatePickerView;

public abstract class ViewPickerDateDialogBinding extends ViewDataBinding {

    public final TextView cancel;
    public final TextView confirm;
    public final DatePickerView datePicker;

    /**
     * Only three views are exposed. The container that holds them is not a field here.
     */
    protected ViewPickerDateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView confirm, DatePickerView datePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.datePicker = datePicker;
    }

    @NonNull
    public static ViewPickerDateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPickerDateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding registered for this layout
        // id.
        return (ViewPickerDateDialogBinding) inflateInternal(inflater, R.layout.view_picker_date_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewPickerDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPickerDateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view has no parent layout parameters and stays
        // detached.
        return (ViewPickerDateDialogBinding) inflateInternal(inflater, R.layout.view_picker_date_dialog, null, false, bindingComponent);
    }

    public static ViewPickerDateDialogBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from view_picker_date_dialog.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPickerDateDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // A view from any other layout would produce a binding of another type, and the cast would
        // fail.
        return (ViewPickerDateDialogBinding) bind(bindingComponent, view, R.layout.view_picker_date_dialog);
    }

}
