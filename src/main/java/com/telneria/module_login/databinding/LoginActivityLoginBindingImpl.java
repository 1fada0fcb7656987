/*
 * Binds the login screen layout: the static table gives each id'd view a slot, mapBindings fills a
 * 17-entry array from the root, and the constructor hands slots 1 to 16 to the base class. Changes
 * to the view model or its vis field set dirty bits under a lock and request a rebind;
 * executeBindings then takes and clears the bits and, if any is set, reapplies the password row's
 * visibility and the two mode tabs' selection.
 */
package com.telneria.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views by id and the view model variable; viewModel.vis (true: password mode) shows the
 * password row and its line, and marks the login mode in use (selected).
 */
public class LoginActivityLoginBindingImpl extends LoginActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each listed id gets the slot from which the constructor below casts
        // its view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.telneria.module_login.R.id.btn_code, 1);
        sViewsWithIds.put(com.telneria.module_login.R.id.checkbox, 2);
        sViewsWithIds.put(com.telneria.module_login.R.id.et_password, 3);
        sViewsWithIds.put(com.telneria.module_login.R.id.et_phone, 4);
        sViewsWithIds.put(com.telneria.module_login.R.id.iv_clear, 5);
        sViewsWithIds.put(com.telneria.module_login.R.id.iv_eye, 6);
        sViewsWithIds.put(com.telneria.module_login.R.id.iv_password_close, 7);
        sViewsWithIds.put(com.telneria.module_login.R.id.line_password, 8);
        sViewsWithIds.put(com.telneria.module_login.R.id.ll_password, 9);
        sViewsWithIds.put(com.telneria.module_login.R.id.ll_treaty, 10);
        sViewsWithIds.put(com.telneria.module_login.R.id.tv_auto_register, 11);
        sViewsWithIds.put(com.telneria.module_login.R.id.tv_code_login, 12);
        sViewsWithIds.put(com.telneria.module_login.R.id.tv_forget_password, 13);
        sViewsWithIds.put(com.telneria.module_login.R.id.tv_password_login, 14);
        sViewsWithIds.put(com.telneria.module_login.R.id.tv_user_agreement, 15);
        sViewsWithIds.put(com.telneria.module_login.R.id.tv_verify_register, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoginActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the 16 views in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LoginActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observables watched, the vis field held in local slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs; flag 2 alone falls inside the 0x7 mask, so the next pass
        // reapplies everything.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (com.telneria.module_login.BR.viewModel == variableId) {
            setViewModel((com.telneria.module_login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telneria.module_login.viewmodel.LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 1 marks the new view model so the next pass re-reads its vis field and
            // re-registers on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.telneria.module_login.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0: viewModel.vis
        if (localFieldId == 0 && fieldId == com.telneria.module_login.BR._all) {
            // An ObservableField reports set() with the _all field id; only that, from local slot
            // 0, marks flag 0, and returning true asks for a rebind.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the same lock, so a change arriving during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telneria.module_login.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVis = null;
        boolean viewModelVisGet = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.vis
                viewModelVis = viewModel.getVis();
            }
            // Moves the listener to the current vis field, or drops it when the view model is
            // null, so only the live field triggers onFieldChange.
            updateRegistration(0, viewModelVis);
            // read viewModel.vis.get()
            viewModelVisGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVis != null ? viewModelVis.get() : null);
            int passwordVisibility = viewModelVisGet ? android.view.View.VISIBLE : android.view.View.GONE;
            this.llPassword.setVisibility(passwordVisibility);
            this.linePassword.setVisibility(passwordVisibility);
            this.tvPasswordLogin.setSelected(viewModelVisGet);
            this.tvCodeLogin.setSelected(!viewModelVisGet);
        }
    }
    /**
     * All bits are set at construction; invalidateAll in the constructor then narrows them to flag
     * 2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.vis
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
