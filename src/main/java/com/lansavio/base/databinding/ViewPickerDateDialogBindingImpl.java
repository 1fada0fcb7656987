/*
 * Fills the picker dialog binding's three view fields. It also keeps its own reference to the root
 * LinearLayout, which the superclass does not expose. The static table maps cancel, confirm and
 * date_picker to slots 1 through 3, and mapBindings places the root in slot 0 of a 4-slot array.
 * Like the other bindings, it has no variables and tracks only a dirty bit.
 */
package com.lansavio.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lansavio.base.R;
import com.lansavio.base.view.pickerview.DatePickerView;

public class ViewPickerDateDialogBindingImpl extends ViewPickerDateDialogBinding {

    private static final IncludedLayouts includes = null;
    /**
     * All slot numbers must stay below the count of 4 given to mapBindings.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cancel, 1);
        viewsWithIds.put(R.id.confirm, 2);
        viewsWithIds.put(R.id.date_picker, 3);
    }
    /**
     * Held only so its tag can be cleared during construction.
     */
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ViewPickerDateDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count is 4: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ViewPickerDateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 line up with the cancel, confirm and datePicker parameters. Slot 0 is
        // not passed up and is kept in rootLayout instead.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (DatePickerView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the dirty bit, because no view is updated during binding.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
