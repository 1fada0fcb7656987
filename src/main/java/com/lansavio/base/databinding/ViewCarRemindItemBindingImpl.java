/*
 * Fills the twelve view fields of the abstract car-remind binding from an inflated tree. A static
 * table maps eleven view ids to slots 1 through 11. mapBindings then collects the views into a
 * 12-slot array with the root in slot 0, and the private constructor passes the slots to the
 * superclass in that class's parameter order. No variables or expressions exist, so the binding
 * only keeps a dirty bit.
 */
package com.lansavio.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lansavio.base.R;

public class ViewCarRemindItemBindingImpl extends ViewCarRemindItemBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Every slot number in this table must stay below the count of 12 given to mapBindings, and
     * slot 0 is kept for the root.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_logo_layout, 1);
        viewsWithIds.put(R.id.view_item_logo, 2);
        viewsWithIds.put(R.id.view_title_text, 3);
        viewsWithIds.put(R.id.frame_layout, 4);
        viewsWithIds.put(R.id.view_content_layout, 5);
        viewsWithIds.put(R.id.view_content_text, 6);
        viewsWithIds.put(R.id.view_remind_red, 7);
        viewsWithIds.put(R.id.view_item_unread_text, 8);
        viewsWithIds.put(R.id.view_item_arrow, 9);
        viewsWithIds.put(R.id.view_item_check, 10);
        viewsWithIds.put(R.id.view_bottom_line, 11);
    }
    private long dirtyFlags = -1L;

    public ViewCarRemindItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count is 12: one root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private ViewCarRemindItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // frame_layout was put in slot 4, so bindings[4] is the second argument and becomes
        // frameLayout, while bindings[0] (the root) becomes container.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (FrameLayout) bindings[4], (View) bindings[11], (LinearLayout) bindings[5], (TextView) bindings[6], (ImageView) bindings[9], (CheckBox) bindings[10], (ImageView) bindings[2], (TextView) bindings[8], (FrameLayout) bindings[1], (ImageView) bindings[7], (TextView) bindings[3]);
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.container.setTag(null);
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
        // Reports every variable id as accepted, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag. No view properties are set during a bind pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
