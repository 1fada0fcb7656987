/*
 * Finds the calendar layout's views once, then copies the calendar bean and the current date into
 * them whenever a rebind runs. setCalendar and invalidateAll record what changed as bits in
 * mDirtyFlags and call requestRebind; executeBindings later takes and clears those bits under the
 * object lock and updates only the views that depend on them. Bit 0x1 stands for the calendar bean
 * and bit 0x2 for a full refresh, which also rereads DateUtils.getNowDateShort(). The calendar
 * views refresh when either bit is set, and the date text only on 0x2.
 */
package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.xwelfare.BR;
import com.telneria.xwelfare.R;

public class XwelfareHomeCalendarBindingImpl extends XwelfareHomeCalendarBinding  {

    /**
     * The layout has no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // View ids map to slots 5 to 8 of the bindings array; slots 0 to 4 hold the tagged views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xwelfare_calender_linearLayout, 5);
        sViewsWithIds.put(R.id.xwelfare_tv_yi, 6);
        sViewsWithIds.put(R.id.xwelfare_calender_textview, 7);
        sViewsWithIds.put(R.id.xwelfare_calender_scroll_textView, 8);
    }
    /**
     * The TextView in slot 4 has no id and is reachable only through this field; it shows the
     * current date string.
     */
    @NonNull
    public final android.widget.TextView mboundView4;

    public XwelfareHomeCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: five tagged views plus the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public XwelfareHomeCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 0 is the root ConstraintLayout, 1 the RelativeLayout, 2 and 3 the
        // lunar TextViews, 5 to 8 the id-mapped views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.telneria.xwelfare.view.AutoVerticalScrollTextViewMsg) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView4 = (android.widget.TextView) bindings[4];
        // Clears the tags that mapBindings used to find these views, now that each one is held in
        // a field.
        this.mboundView4.setTag(null);
        this.xwelfareCalendarConstraintLayout.setTag(null);
        this.xwelfareCalenderRelativeLayout.setTag(null);
        this.xwelfareTvLunarCalendar.setTag(null);
        this.xwelfareTvLunarCalendarMonth.setTag(null);
        // Records this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
        // Field initializers have run once the super call returns, so this replaces the all-ones
        // start value of mDirtyFlags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet the calendar block tests the mask 0x3, so a full invalidate
                // also refreshes the calendar views along with the date.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.calendar is accepted; any other id returns false, which tells the caller this
        // layout has no such variable.
        if (BR.calendar == variableId) {
            setCalendar((com.telneria.xwelfare.bean.XWefareHomeDataBean.CalendarBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCalendar(@Nullable com.telneria.xwelfare.bean.XWefareHomeDataBean.CalendarBean.DataBean Calendar) {
        // The field is written outside the lock; the lock guards only the flag update.
        this.mCalendar = Calendar;
        synchronized(this) {
            // OR keeps any pending 0x2, so setting the calendar never cancels a queued full
            // refresh.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners on BR.calendar are told before the rebind is queued.
        notifyPropertyChanged(BR.calendar);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setCalendar that arrives during
        // this pass sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String calendarYinli = null;
        com.telneria.xwelfare.bean.XWefareHomeDataBean.CalendarBean.DataBean calendar = mCalendar;
        java.lang.String calendarYearInChinese = null;
        java.lang.String stringUtilsGetNowDateShort = null;
        boolean boolcalendarJavaLangObjectNull = false;
        int boolcalendarJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // Example: after setCalendar(null) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the box
        // becomes GONE and both lunar texts are set to null; the date text stays as it was because
        // 0x2 is clear.
        if ((dirtyFlags & 0x3L) != 0) {



                // read calendar == null
                boolcalendarJavaLangObjectNull = (calendar) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(boolcalendarJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // A null bean leaves both strings null, so the texts are cleared instead of a
                // getter being called on null.
                if (calendar != null) {
                    // read calendar.yinli
                    calendarYinli = calendar.getYinli();
                    // read calendar.yearInChinese
                    calendarYearInChinese = calendar.getYearInChinese();
                }
                // read calendar == null ? View.GONE : View.VISIBLE
                boolcalendarJavaLangObjectNullViewGONEViewVISIBLE = ((boolcalendarJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The date is read only on a full refresh, so changing the calendar alone never updates
        // it; a new day appears after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
                // read DateUtils.getNowDateShort()
                stringUtilsGetNowDateShort = com.obrenex.slutils.DateUtils.getNowDateShort();
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringUtilsGetNowDateShort);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility comes from the null test: GONE for a null bean, VISIBLE otherwise.
            this.xwelfareCalenderRelativeLayout.setVisibility(boolcalendarJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xwelfareTvLunarCalendar, calendarYearInChinese);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xwelfareTvLunarCalendarMonth, calendarYinli);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calendar
        flag 1 (0x2L): com.obrenex.slutils.DateUtils.getNowDateShort()
        flag 2 (0x4L): null == calendar ? View.GONE : View.VISIBLE
        flag 3 (0x8L): null == calendar ? View.GONE : View.VISIBLE
    flag mapping end*/
}
