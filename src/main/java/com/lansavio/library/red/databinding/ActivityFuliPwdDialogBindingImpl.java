/*
 * Builds the password dialog binding from an inflated root. Each view id is mapped to a slot, the
 * views found there are cast into the six named fields, and the root's layout tag is cleared.
 * After that, only a dirty flag is kept, because the layout has no variables.
 */
package com.lansavio.library.red.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lansavio.library.red.R;

/** Binding of activity_fuli_pwd_dialog, as the data binding compiler generates it: nothing is bound, the views with ids are named. */
public class ActivityFuliPwdDialogBindingImpl extends ActivityFuliPwdDialogBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pwd_title, 1);
        sViewsWithIds.put(R.id.pwd_code, 2);
        sViewsWithIds.put(R.id.pwd_send_code, 3);
        sViewsWithIds.put(R.id.pwd_edit, 4);
        sViewsWithIds.put(R.id.pwd_confirm, 5);
        sViewsWithIds.put(R.id.pwd_forget, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFuliPwdDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are used: 0 for the root, then 1 to 6 in the order put above. For example,
        // pwd_confirm lands in slot 5 and becomes the Button pwdConfirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityFuliPwdDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type, so a view with one of these ids but of another
        // class fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, since the layout has no variables to mark separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
