/*
 * Concrete binding for the LBS card layout. A static table maps 29 view ids to slots 1 to 29,
 * mapBindings fills a 30-slot array with the matching views from the inflated tree, and the
 * constructor passes them in slot order to the parent as typed fields, keeping slot 0, the root
 * LinearLayout, itself. The layout has one variable, item; setItem only stores it, and
 * executeBindings only clears the dirty flags, so the views are not changed from the model here.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.BR;
import com.telneria.module_card.R;

public class LayoutCardLbsBindingImpl extends LayoutCardLbsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's value is its slot in the bindings array, so the order here must match the cast
        // order in the private constructor.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 because slot 0 is reserved for the root view.
        sViewsWithIds.put(R.id.btn_local_approval, 1);
        sViewsWithIds.put(R.id.btn_local_details, 2);
        sViewsWithIds.put(R.id.con_local_city_travel, 3);
        sViewsWithIds.put(R.id.constraint_layout_approval, 4);
        sViewsWithIds.put(R.id.iv_check, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
        sViewsWithIds.put(R.id.iv_ic_address_line21, 7);
        sViewsWithIds.put(R.id.iv_wenhao, 8);
        sViewsWithIds.put(R.id.ll_button, 9);
        sViewsWithIds.put(R.id.ll_constraint_layout_approval, 10);
        sViewsWithIds.put(R.id.lottie_animation_view, 11);
        sViewsWithIds.put(R.id.rl_city_travel, 12);
        sViewsWithIds.put(R.id.tv_local_add, 13);
        sViewsWithIds.put(R.id.tv_local_add_bottom, 14);
        sViewsWithIds.put(R.id.tv_local_add_title, 15);
        sViewsWithIds.put(R.id.tv_local_city_destination, 16);
        sViewsWithIds.put(R.id.tv_local_city_source, 17);
        sViewsWithIds.put(R.id.tv_local_destination, 18);
        sViewsWithIds.put(R.id.tv_local_goout_money, 19);
        sViewsWithIds.put(R.id.tv_local_goout_money_title, 20);
        sViewsWithIds.put(R.id.tv_local_goout_time, 21);
        sViewsWithIds.put(R.id.tv_local_goout_time_title, 22);
        sViewsWithIds.put(R.id.tv_local_hint, 23);
        sViewsWithIds.put(R.id.tv_local_source, 24);
        sViewsWithIds.put(R.id.tv_route1, 25);
        sViewsWithIds.put(R.id.tv_weather, 26);
        sViewsWithIds.put(R.id.view_begin, 27);
        sViewsWithIds.put(R.id.view_dot_line, 28);
        // The last slot is 29, so the array passed to mapBindings needs 30 entries.
        sViewsWithIds.put(R.id.view_end, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCardLbsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the highest slot, 29, plus one; a smaller count would leave the last views
        // unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private LayoutCardLbsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched; each cast requires the view
        // with that id to have that type, or ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            );
        // Slot 0 is always the root, which must be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the root so it no longer marks the view.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view for later lookup from it.
        setRootTag(root);
        // Runs last, after all fields are set, so a scheduled rebind never sees unassigned views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the whole-layout flag, and not flag 0 for item, replacing the
                // all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the id of the layout's only variable; for example, setVariable(BR.item,
        // model) stores the model and returns true.
        if (BR.item == variableId) {
            // A value that is not a CardListModel throws ClassCastException here; null is
            // accepted.
            setItem((com.telneria.module_card.model.CardListModel) variable);
        }
        else {
            // Any other id is reported as not handled through the false return.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_card.model.CardListModel Item) {
        // Only the field is updated: no dirty flag is set and no rebind is requested.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are observed, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy is taken under the lock but never read, since nothing in the layout depends
            // on the flags.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
