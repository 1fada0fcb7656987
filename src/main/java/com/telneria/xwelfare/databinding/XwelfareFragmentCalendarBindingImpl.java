/*
 * Concrete binding for the calendar fragment layout: it resolves the twenty views of the hierarchy
 * into an array and hands them to the abstract parent in parameter order. Views are found through
 * the static id table, where each id maps to a fixed array slot and slot 0 is the root
 * LinearLayout. The layout binds no variables or observable fields, so the rebind cycle only moves
 * mDirtyFlags between set and clear: invalidateAll marks it, executeBindings clears it,
 * hasPendingBindings reports it.
 */
package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.xwelfare.R;

public class XwelfareFragmentCalendarBindingImpl extends XwelfareFragmentCalendarBinding {

    /**
     * Null because there are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and the constructor reads slots by these
        // numbers, so changing a number here requires changing the matching cast; for example
        // R.id.xwelfare_calendar_recyclerview_ji maps to 18, and bindings[18] becomes
        // xwelfareCalendarRecyclerviewJi.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xwelfare_calendar_relativeLayout, 1);
        sViewsWithIds.put(R.id.xwelfare_calendar_tv, 2);
        sViewsWithIds.put(R.id.xwelfare_calendar_tv_week, 3);
        sViewsWithIds.put(R.id.xwelfare_calendar_tv_status, 4);
        sViewsWithIds.put(R.id.xwelfare_calendar_tv_month, 5);
        sViewsWithIds.put(R.id.emuiCalendar, 6);
        sViewsWithIds.put(R.id.xwelfare_calendar_imageview, 7);
        sViewsWithIds.put(R.id.xwelfare_calendar_scrollview, 8);
        sViewsWithIds.put(R.id.ll_nsv_top, 9);
        sViewsWithIds.put(R.id.xwelfare_calendar_tv_data, 10);
        sViewsWithIds.put(R.id.xwelfare_calendar_tv_wuxing, 11);
        sViewsWithIds.put(R.id.xwelfare_calendar_tv_chongsha, 12);
        sViewsWithIds.put(R.id.xwelfare_calendar_tv_jishen, 13);
        sViewsWithIds.put(R.id.xwelfare_calendar_tv_xiongshen, 14);
        sViewsWithIds.put(R.id.xwelfare_calendar_tv_baiji, 15);
        sViewsWithIds.put(R.id.xwelfare_calender_scroll_textView, 16);
        sViewsWithIds.put(R.id.xwelfare_calendar_recyclerview_yi, 17);
        sViewsWithIds.put(R.id.xwelfare_calendar_recyclerview_ji, 18);
        sViewsWithIds.put(R.id.xwelfare_calendar_recyclerview_time, 19);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public XwelfareFragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slot 0 for the root plus the 19 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public XwelfareFragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed; each cast throws
        // ClassCastException if the matching view in the layout changes type.
        super(bindingComponent, root, 0
            , (com.obrenex.slui.view.ncalendar.calendar.NestedScrollEmuiCalendarO) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.telneria.xwelfare.view.AutoVerticalScrollTextViewMsg) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once mapBindings has finished reading the tags.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all read or write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * The class holds no variable fields, so the value is discarded and true is returned for every
     * id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so no change can request a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so executing only clears the flags; hasPendingBindings then returns
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
