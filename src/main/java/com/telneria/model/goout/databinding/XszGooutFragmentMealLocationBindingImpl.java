/*
 * Concrete binding for the meal-location fragment layout, whose root is a RelativeLayout. It
 * collects eleven id-bearing views, including the navigation map, into array slots and hands them
 * to the parent. It keeps a dirty flag that only distinguishes pending from clean. The layout has
 * no variables, so executeBindings writes nothing to the views and only marks the binding clean.
 */
package com.telneria.model.goout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.R;

public class XszGooutFragmentMealLocationBindingImpl extends XszGooutFragmentMealLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a bindings slot from 1 to 11. Slot 0 holds the root, so mapBindings is
        // told to allocate 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.meal_location_fragment_frame_layout, 2);
        sViewsWithIds.put(R.id.ll_meal_location_msg, 3);
        sViewsWithIds.put(R.id.tv_current_location_city, 4);
        sViewsWithIds.put(R.id.tv_start_hint, 5);
        sViewsWithIds.put(R.id.tv_start_place, 6);
        sViewsWithIds.put(R.id.tv_start_default_station, 7);
        sViewsWithIds.put(R.id.tv_end_hint, 8);
        sViewsWithIds.put(R.id.tv_end_place, 9);
        sViewsWithIds.put(R.id.tv_end_default_station, 10);
        sViewsWithIds.put(R.id.tv_meal_location_time, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public XszGooutFragmentMealLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private XszGooutFragmentMealLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field-name order. For example, llMealLocationMsg is slot 3
        // but comes first, and mapView is slot 1 but comes second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.amap.api.navi.AMapNaviView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the RelativeLayout root. The next line tags root with this
        // binding so it can be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run when this line is reached. invalidateAll
        // sets the flags to 0x1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and true again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted even though nothing is kept, because the
        // layout defines no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported and no rebind is triggered
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Shares the lock with invalidateAll and hasPendingBindings, so a reset here cannot be
        // lost against a concurrent invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
