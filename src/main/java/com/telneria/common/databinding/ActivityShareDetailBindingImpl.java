/*
 * Builds the concrete share-detail binding. mapBindings walks the inflated tree into a 34-slot
 * array, guided by the id table sViewsWithIds and the include table sIncludes. The private
 * constructor then hands those slots to the superclass fields by position. The layout declares no
 * variables, so the only binding work is the nested layout_share_count binding held in
 * mboundView21; invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to it. mDirtyFlags is the shared state, and it is read and written under
 * synchronized(this).
 */
package com.telneria.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.common.R;

public class ActivityShareDetailBindingImpl extends ActivityShareDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 34 matches the count given to mapBindings below, so slot indices 0 to 33 are in
        // use.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The layout_share_count include sits inside the view at slot 2, and its binding is placed
        // in slot 4, which the constructor reads as mboundView21.
        sIncludes.setIncludes(2, 
            new String[] {"layout_share_count"},
            new int[] {4},
            new int[] {R.layout.layout_share_count});
        // Maps each view id to its array slot, for example R.id.aAChartView to 28 and
        // R.id.increase_chart to 33. Slots 0, 1, 2 and 4 are absent here because they are the
        // id-less containers and the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_share_exp, 3);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.cl_article, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_source, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tv_exp, 11);
        sViewsWithIds.put(R.id.cl_visitor, 12);
        sViewsWithIds.put(R.id.tv_share_count, 13);
        sViewsWithIds.put(R.id.rl_icon, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.tv_today_visits, 16);
        sViewsWithIds.put(R.id.tv_today_user, 17);
        sViewsWithIds.put(R.id.line2, 18);
        sViewsWithIds.put(R.id.tv_yesterday_visits, 19);
        sViewsWithIds.put(R.id.tv_yesterday_user, 20);
        sViewsWithIds.put(R.id.line3, 21);
        sViewsWithIds.put(R.id.tv_week_visits, 22);
        sViewsWithIds.put(R.id.tv_week_user, 23);
        sViewsWithIds.put(R.id.cl_chart, 24);
        sViewsWithIds.put(R.id.tv_view_count, 25);
        sViewsWithIds.put(R.id.tv_all_share_count, 26);
        sViewsWithIds.put(R.id.tv_all_people_count, 27);
        sViewsWithIds.put(R.id.aAChartView, 28);
        sViewsWithIds.put(R.id.cl_grow_chart, 29);
        sViewsWithIds.put(R.id.tv_increase, 30);
        sViewsWithIds.put(R.id.tv_grow_share_count, 31);
        sViewsWithIds.put(R.id.tv_new_user, 32);
        sViewsWithIds.put(R.id.increase_chart, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final com.telneria.common.databinding.LayoutShareCountBinding mboundView21;

    /**
     * mapBindings fills the array first, so the private constructor can treat every slot as
     * already resolved.
     */
    public ActivityShareDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityShareDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here means no observable local fields. Each cast follows the superclass parameter
        // order, so swapping two entries would assign the wrong view to a field, or throw
        // ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (com.telneria.common.chart.creator.AAChartView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.telneria.common.chart.creator.AAChartView) bindings[33]
            , (com.telneria.common.view.RoundedImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.telneria.common.view.ToolBarView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // The three container views get no public field, and setTag(null) clears the tag each one
        // carried while mapBindings located it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 4 holds the included layout's binding object rather than a view;
        // setContainedBinding registers it as a child of this binding.
        this.mboundView21 = (com.telneria.common.databinding.LayoutShareCountBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        // Stores this binding on the root view, which lets a later bind or
        // DataBindingUtil.getBinding on the same root return this instance.
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class defines, and any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated too, because its own work runs only through
        // executeBindingsOn below.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags first and then the nested binding, so pending work in
            // either one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so every id is reported as handled and the value is
        // dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested layout follows the same lifecycle owner.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so no change is accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work runs, so an invalidation that
            // arrives during the pass sets them again and schedules another pass.
            mDirtyFlags = 0;
        }
        // The only work in the pass is running the nested layout_share_count binding's pending
        // bindings.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
