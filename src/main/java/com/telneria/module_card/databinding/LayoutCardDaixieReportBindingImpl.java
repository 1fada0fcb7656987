/*
 * Binds one CardListModel to the report card layout by copying model fields into six text views. A
 * dirty-flag word, guarded by synchronizing on the binding, links the setters to executeBindings:
 * invalidateAll and setItem set bits and request a rebind, and executeBindings takes and clears
 * the bits before reading the model. It reads buttonList entries 0 and 1 for two button labels,
 * and moduleInfoDate for the report type, date, deadline and ifNormal value. Every read tolerates
 * null, so a missing item binds null to every target except tvReportTimeOut, which then shows the
 * time_out string. Views listed in sViewsWithIds are only located by id and receive no data here.
 */
package com.telneria.module_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt;
import com.telneria.module_card.BR;
import com.telneria.module_card.R;
import com.telneria.module_card.model.ButtonList;
import com.telneria.module_card.model.CardListModel;
import com.telneria.module_card.model.ModuleInfo;

import java.util.List;

public class LayoutCardDaixieReportBindingImpl extends LayoutCardDaixieReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views with no data expressions to slots 7 to 11 of the bindings array
        // that mapBindings fills; slots 0 to 6 hold the root and the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctv_view, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.tv_report_type, 9);
        sViewsWithIds.put(R.id.tv_report_date, 10);
        sViewsWithIds.put(R.id.v_line, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCardDaixieReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root, six bound views and five id-only views. For example,
        // slot 6 becomes tvLookAll and slot 1 becomes tvReportTypeContent in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutCardDaixieReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the item is not observed field by field, which is
        // also why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.telneria.common.view.CarTopView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these bound views.
        this.mboundView0.setTag(null);
        this.tvLookAll.setTag(null);
        this.tvReportDateContent.setTag(null);
        this.tvReportTimeOut.setTag(null);
        this.tvReportTimeOutContent.setTag(null);
        this.tvReportTypeContent.setTag(null);
        this.tvReportingCalendar.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up later
        // from the view.
        setRootTag(root);
        // Forces a first full bind so the views are populated even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 alone already passes the 0x3 mask in
                // executeBindings and refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the all-ones starting value, counts as a pending
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; any other id returns false and changes nothing, while a value
        // under BR.item that is not a CardListModel fails with a ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.telneria.module_card.model.CardListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.telneria.module_card.model.CardListModel Item) {
        // The field is written before the flag is raised, so the rebind the flag triggers sees the
        // new model.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setItem that arrives during the bind
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemReportDate = null;
        String lookAll = null;
        String reportingCalendar = null;
        String reportTimeOut = null;
        String itemDeadTime = null;
        String itemReportType = null;
        CardListModel item = mItem;
        boolean itemIfNormalIsOne = false;
        List<ButtonList> itemButtonList = null;
        ModuleInfo itemModuleInfoDate = null;
        ButtonList itemButtonList0 = null;
        Integer itemModuleInfoDateIfNormal = null;
        ButtonList itemButtonList1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.buttonList
                    itemButtonList = item.getButtonList();
                    // read item.moduleInfoDate
                    itemModuleInfoDate = item.getModuleInfoDate();
                }
                // Entries missing from a shorter buttonList are left null.
                if (itemButtonList != null) {
                    // read item.buttonList[0]
                    itemButtonList0 = itemButtonList.size() > 0 ? itemButtonList.get(0) : null;
                    // read item.buttonList[1]
                    itemButtonList1 = itemButtonList.size() > 1 ? itemButtonList.get(1) : null;
                }
                // A null moduleInfoDate leaves all four report strings and ifNormal null.
                if (itemModuleInfoDate != null) {
                    // read item.moduleInfoDate.deadTime
                    itemDeadTime = itemModuleInfoDate.getDeadTime();
                    // read item.moduleInfoDate.ifNormal
                    itemModuleInfoDateIfNormal = itemModuleInfoDate.getIfNormal();
                    // read item.moduleInfoDate.reportType
                    itemReportType = itemModuleInfoDate.getReportType();
                    // read item.moduleInfoDate.reportDate
                    itemReportDate = itemModuleInfoDate.getReportDate();
                }
                if (itemButtonList0 != null) {
                    // read item.buttonList[0].buttonName
                    reportingCalendar = itemButtonList0.getButtonName();
                }
                if (itemButtonList1 != null) {
                    // read item.buttonList[1].buttonName
                    lookAll = itemButtonList1.getButtonName();
                }

                // read ViewDataBinding.safeUnbox(item.moduleInfoDate.ifNormal) == 1
                itemIfNormalIsOne = ViewDataBinding.safeUnbox(itemModuleInfoDateIfNormal) == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIfNormalIsOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read ViewDataBinding.safeUnbox(item.moduleInfoDate.ifNormal) == 1 ? normal_time : time_out
                reportTimeOut = tvReportTimeOut.getResources().getString(itemIfNormalIsOne ? R.string.normal_time : R.string.time_out);
        }
        // Either flag bit triggers the same full update, so all six views are set together on
        // every pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // Label texts come from buttonList[1] for tvLookAll and buttonList[0] for
            // tvReportingCalendar, which is the reverse of their declaration order above.
            TextViewBindingAdapter.setText(this.tvLookAll, lookAll);
            TextViewBindingAdapter.setText(this.tvReportDateContent, itemReportDate);
            // safeUnbox turns a null ifNormal into 0, so only an exact 1 picks normal_time. For
            // example, ifNormal 1 gives normal_time, while 2 or null gives time_out.
            TextViewBindingAdapter.setText(this.tvReportTimeOut, reportTimeOut);
            // The deadline is passed to the shared setDayDate adapter rather than set as raw text.
            ViewAdapterKt.setDayDate(this.tvReportTimeOutContent, itemDeadTime);
            TextViewBindingAdapter.setText(this.tvReportTypeContent, itemReportType);
            TextViewBindingAdapter.setText(this.tvReportingCalendar, reportingCalendar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.moduleInfoDate.ifNormal == 1 ? normal_time : time_out
        flag 3 (0x8L): item.moduleInfoDate.ifNormal == 1 ? normal_time : time_out
    flag mapping end*/
}
