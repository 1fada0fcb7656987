/*
 * Connects the attendance statistics layout to its binding. At construction it finds fifteen views
 * by id, passes them to the superclass, clears the root tag and marks the binding dirty. setItem
 * only stores the model, and no view reads it here. executeBindings clears mDirtyFlags under the
 * lock and writes nothing, so hasPendingBindings reports true only until that pass has run.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.BR;
import com.telneria.module_card.R;
import com.telneria.module_card.model.AttendanceStatisticModel;

public class LayoutCardAttendanceStatisticsBindingImpl extends LayoutCardAttendanceStatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array from mapBindings: slot 0 is the root and slots 1 to
        // 15 are these views, for example tv_left at 14.
        sViewsWithIds.put(R.id.ctv_view, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_all_day, 3);
        sViewsWithIds.put(R.id.tv_all_text, 4);
        sViewsWithIds.put(R.id.tv_ask_for_leave, 5);
        sViewsWithIds.put(R.id.tv_ask_for_leave_text, 6);
        sViewsWithIds.put(R.id.tv_late_day, 7);
        sViewsWithIds.put(R.id.tv_late_text, 8);
        sViewsWithIds.put(R.id.tv_lack_day, 9);
        sViewsWithIds.put(R.id.tv_lack_text, 10);
        sViewsWithIds.put(R.id.tv_re_play, 11);
        sViewsWithIds.put(R.id.tv_re_play_text, 12);
        sViewsWithIds.put(R.id.line_view, 13);
        sViewsWithIds.put(R.id.tv_left, 14);
        sViewsWithIds.put(R.id.tv_right, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutCardAttendanceStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots, the root plus the fifteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutCardAttendanceStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order; lineView, for
        // example, is the second argument but comes from slot 13.
        super(bindingComponent, root, 0
            , (CarTopView) bindings[1]
            , (View) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root tag is cleared, because every other view was found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the 0x1 item bit is never set in this class,
                // since setItem leaves the flags alone.
                mDirtyFlags = 0x2L;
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
        // Any id other than item returns false.
        if (BR.item == variableId) {
            setItem((AttendanceStatisticModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AttendanceStatisticModel Item) {
        // Stores the model without setting a flag or requesting a rebind.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every pending bit is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
