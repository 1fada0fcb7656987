/*
 * Fills the eight view fields of the abstract input-edit binding. A static table puts seven view
 * ids in slots 1 through 7. mapBindings collects an 8-slot array with the root in slot 0, and the
 * private constructor passes the slots in the superclass's parameter order. No variables are
 * declared, so the only state is a dirty bit that invalidateAll sets and executeBindings clears.
 */
package com.lansavio.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lansavio.base.R;

public class ViewInputEditBindingImpl extends ViewInputEditBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Every slot number here must stay below the count of 8 given to mapBindings, and slot 0
     * belongs to the root.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.edit_tips_layout, 1);
        viewsWithIds.put(R.id.edit_image, 2);
        viewsWithIds.put(R.id.edit_tips, 3);
        viewsWithIds.put(R.id.edit, 4);
        viewsWithIds.put(R.id.edit_clear, 5);
        viewsWithIds.put(R.id.edit_end_image, 6);
        viewsWithIds.put(R.id.bottom_line, 7);
    }
    private long dirtyFlags = -1L;

    public ViewInputEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count is 8: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ViewInputEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are mapped by parameter position. For example, bottom_line sits in slot 7, so
        // bindings[7] goes first and becomes bottomLine, and the root in bindings[0] becomes
        // contentLayout.
        super(bindingComponent, root, 0, (View) bindings[7], (RelativeLayout) bindings[0], (EditText) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[1]);
        // Clears the root's tag, and setRootTag then records this binding on root.
        this.contentLayout.setTag(null);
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
        // Claims every variable id but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty bit, because no view is written during a bind pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
