/*
 * Names the six views with ids in activity_fuli_pwd_dialog: three TextViews, two EditTexts and one
 * Button. It offers inflate, to build new views from the layout, and bind, for views already
 * inflated from it. Each field is final and set only in the constructor, so a binding always
 * refers to the views it was built with.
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

/** Binding of activity_fuli_pwd_dialog, as the data binding compiler generates it: its views with ids. */
public abstract class ActivityFuliPwdDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView pwdTitle;

    @NonNull
    public final android.widget.EditText pwdCode;

    @NonNull
    public final android.widget.TextView pwdSendCode;

    @NonNull
    public final android.widget.EditText pwdEdit;

    @NonNull
    public final android.widget.Button pwdConfirm;

    @NonNull
    public final android.widget.TextView pwdForget;

    /**
     * The view arguments follow slots 1 to 6 of the implementation's id map, so a change in their
     * order must be made in both places.
     */
    protected ActivityFuliPwdDialogBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView pwdTitle, android.widget.EditText pwdCode, android.widget.TextView pwdSendCode, android.widget.EditText pwdEdit, android.widget.Button pwdConfirm, android.widget.TextView pwdForget) {
        super(bindingComponent, root, localFieldCount);
        this.pwdTitle = pwdTitle;
        this.pwdCode = pwdCode;
        this.pwdSendCode = pwdSendCode;
        this.pwdEdit = pwdEdit;
        this.pwdConfirm = pwdConfirm;
        this.pwdForget = pwdForget;
    }

    @NonNull
    public static ActivityFuliPwdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only gives the new
        // views their layout parameters and does not receive them.
        return ViewDataBinding.<ActivityFuliPwdDialogBinding>inflateInternal(inflater, R.layout.activity_fuli_pwd_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFuliPwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityFuliPwdDialogBinding bind(@NonNull View view) {
        // The view must be the root of views inflated from activity_fuli_pwd_dialog, because the
        // result is cast to this binding.
        return (ActivityFuliPwdDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_fuli_pwd_dialog);
    }
}
