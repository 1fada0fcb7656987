/*
 * Fills the home apply card's four text views from one DataBean: a title, a joined/share count
 * line, an activity period and an entry end time. setApplyData, reached directly or through
 * setVariable, stores the bean, sets bit 0x1 of mDirtyFlags and requests a rebind. invalidateAll
 * sets bit 0x2 instead. executeBindings later takes and clears those bits under the object lock.
 * When either bit is set, it rebuilds every string from the bean and writes each to its view.
 */
package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.xwelfare.BR;
import com.telneria.xwelfare.R;

public class XwelfareLayoutHomeApplyBindingImpl extends XwelfareLayoutHomeApplyBinding {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. The three views with ids take slots 5 to
        // 7, after the root and the four text views in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xwelfare_goodsproduct_linearLayout, 5);
        sViewsWithIds.put(R.id.xwelfare_apply_list, 6);
        sViewsWithIds.put(R.id.xwelfare_apply_status, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The text views have no entry in sViewsWithIds and are reached by slot. executeBindings
     * writes the title to slot 1, the count to 2, the period to 3 and the end time to 4.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public XwelfareLayoutHomeApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot per view from 0 to 7; it must cover every
        // slot the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public XwelfareLayoutHomeApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. The id'd views go to the base constructor in its
        // parameter order: list, status, then the product linear layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views are filled even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is replaced and only bit
                // 0x2 remains until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.applyData is accepted; any other id returns false and changes nothing. A
        // non-null value of another type makes the cast throw ClassCastException.
        if (BR.applyData == variableId) {
            setApplyData((com.telneria.xwelfare.bean.XWefareHomeDataBean.ApplyBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApplyData(@Nullable com.telneria.xwelfare.bean.XWefareHomeDataBean.ApplyBean.DataBean ApplyData) {
        // The reference is stored before bit 0x1 is set, so a pass that sees the bit reads the new
        // bean. Null is allowed.
        this.mApplyData = ApplyData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that applyData changed, then schedules the rebind.
        notifyPropertyChanged(BR.applyData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during the pass
            // sets its bit again and causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String applyDataEntryEndTime = null;
        java.lang.String applyDataEntryTitle = null;
        java.lang.String applyDataShareCount = null;
        java.lang.String applyDataActivityStartTime = null;
        java.lang.String applyDataActivityEndTime = null;
        java.lang.String applyDataJoinNumber = null;
        java.lang.String applyDataJoinNumberSlash = null;
        java.lang.String applyDataEntryEndTimeText = null;
        java.lang.String applyDataActivityStartTimeDash = null;
        java.lang.String applyDataJoinNumberShareCount = null;
        java.lang.String applyDataActivityPeriod = null;
        java.lang.String applyDataJoinCountText = null;
        // mApplyData is read once, so the whole pass works on one bean even if it is replaced
        // meanwhile.
        com.telneria.xwelfare.bean.XWefareHomeDataBean.ApplyBean.DataBean applyData = mApplyData;

        // 0x3 covers both bits, so a new bean or an invalidateAll rebuilds every string.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every part stays null. String concatenation then writes it as
                // "null", so the count line becomes "null/null" followed by the suffix.
                if (applyData != null) {
                    // read applyData.entryTitle
                    applyDataEntryTitle = applyData.entryTitle;
                    // read applyData.entryEndTime
                    applyDataEntryEndTime = applyData.entryEndTime;
                    // read applyData.activityEndTime
                    applyDataActivityEndTime = applyData.activityEndTime;
                    // read applyData.shareCount
                    applyDataShareCount = applyData.shareCount;
                    // read applyData.activityStartTime
                    applyDataActivityStartTime = applyData.activityStartTime;
                    // read applyData.joinNumber
                    applyDataJoinNumber = applyData.joinNumber;
                }


                // read (applyData.joinNumber) + ("/")
                applyDataJoinNumberSlash = (applyDataJoinNumber) + ("/");
                // read ("截止") + (applyData.entryEndTime)
                applyDataEntryEndTimeText = ("截止") + (applyDataEntryEndTime);
                // read (applyData.activityStartTime) + (" - ")
                applyDataActivityStartTimeDash = (applyDataActivityStartTime) + (" - ");
                // read ((applyData.joinNumber) + ("/")) + (applyData.shareCount)
                applyDataJoinNumberShareCount = (applyDataJoinNumberSlash) + (applyDataShareCount);
                // read ((applyData.activityStartTime) + (" - ")) + (applyData.activityEndTime)
                applyDataActivityPeriod = (applyDataActivityStartTimeDash) + (applyDataActivityEndTime);
                // read (((applyData.joinNumber) + ("/")) + (applyData.shareCount)) + ("人")
                applyDataJoinCountText = (applyDataJoinNumberShareCount) + ("人");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: joinNumber "12" and shareCount "50" give "12/50人". activityStartTime "S"
            // and activityEndTime "E" give "S - E".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, applyDataJoinCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, applyDataActivityPeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, applyDataEntryTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The end-time view gets the fixed prefix followed by entryEndTime, so "X" shows as
            // "截止X".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, applyDataEntryEndTimeText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): applyData
        flag 1 (0x2L): null
    flag mapping end*/
}
