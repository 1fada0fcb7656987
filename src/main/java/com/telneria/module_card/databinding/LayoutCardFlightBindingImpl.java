/*
 * Fills the flight card views from item.moduleInfoDate. Cities and two date strings go straight
 * into TextViews, while other dates and times pass through shared formatting adapters. Views that
 * carry expressions come from layout tags in slots 0–7, and views known only by id are placed in
 * slots 8–16 through sViewsWithIds. setItem and invalidateAll set bits in mDirtyFlags under the
 * lock and request a rebind. executeBindings takes the bits, reads each field once with null
 * checks, and makes all eight adapter calls whenever 0x1 or 0x2 is set.
 */
package com.telneria.module_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.module_card.BR;
import com.telneria.module_card.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class LayoutCardFlightBindingImpl extends LayoutCardFlightBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds
            ;
    static {
        // Each entry maps a view id to its slot in the bindings array. executeBindings never
        // writes these views, and their tags are not cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctv_view_train, 8);
        sViewsWithIds.put(R.id.iv_to_img, 9);
        sViewsWithIds.put(R.id.tv_all, 10);
        sViewsWithIds.put(R.id.tv_data_details, 11);
        sViewsWithIds.put(R.id.tv_board_state, 12);
        sViewsWithIds.put(R.id.tv_flight_info, 13);
        sViewsWithIds.put(R.id.line_view, 14);
        sViewsWithIds.put(R.id.tv_left, 15);
        sViewsWithIds.put(R.id.tv_right, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;

    public LayoutCardFlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indices 0–16: the root, seven tagged views and nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutCardFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // tvEndCity is slot 4, tvEndTime slot 5 and tvEndDate slot 6.
        super(bindingComponent, root, 0
            , (com.telneria.common.view.CarTopView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 7 has no public field; it is held here only as the target of the departure date
        // formatter.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Only views that executeBindings writes have their tags cleared.
        this.tvEndCity.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvStartCity.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvStartTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x2, so the next pass refreshes all views.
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
        // Any other variable id returns false. A value for BR.item that is not a CardListModel
        // throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.telneria.module_card.model.CardListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_card.model.CardListModel Item) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a setItem during this pass sets 0x1 again
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telneria.module_card.model.CardListModel item = mItem;
        java.lang.String itemModuleInfoDateArrivalCity = null;
        java.lang.String itemModuleInfoDateArrival = null;
        java.lang.String itemModuleInfoDateDepartureTime = null;
        java.lang.String itemModuleInfoDateArrivalDate = null;
        java.lang.String itemModuleInfoDateArrivalTime = null;
        java.lang.String itemModuleInfoDateDeparture = null;
        com.telneria.module_card.model.ModuleInfo itemModuleInfoDate = null;
        java.lang.String itemModuleInfoDateDepartureDate = null;
        java.lang.String itemModuleInfoDateDepartureCity = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When item or moduleInfoDate is null, all eight strings stay null and are still
                // handed to the adapters below.
                if (item != null) {
                    // read item.moduleInfoDate
                    itemModuleInfoDate = item.getModuleInfoDate();
                }


                if (itemModuleInfoDate != null) {
                    // read item.moduleInfoDate.arrivalCity
                    itemModuleInfoDateArrivalCity = itemModuleInfoDate.getArrivalCity();
                    // read item.moduleInfoDate.arrival
                    itemModuleInfoDateArrival = itemModuleInfoDate.getArrival();
                    // read item.moduleInfoDate.departureTime
                    itemModuleInfoDateDepartureTime = itemModuleInfoDate.getDepartureTime();
                    // read item.moduleInfoDate.arrivalDate
                    itemModuleInfoDateArrivalDate = itemModuleInfoDate.getArrivalDate();
                    // read item.moduleInfoDate.arrivalTime
                    itemModuleInfoDateArrivalTime = itemModuleInfoDate.getArrivalTime();
                    // read item.moduleInfoDate.departure
                    itemModuleInfoDateDeparture = itemModuleInfoDate.getDeparture();
                    // read item.moduleInfoDate.departureDate
                    itemModuleInfoDateDepartureDate = itemModuleInfoDate.getDepartureDate();
                    // read item.moduleInfoDate.departureCity
                    itemModuleInfoDateDepartureCity = itemModuleInfoDate.getDepartureCity();
                }
        }
        // Every adapter runs whenever 0x1 or 0x2 is set; no call is skipped for an unchanged
        // value.
        if ((dirtyFlags & 0x3L) != 0) {

            // The departure date goes through getTimeYMD into slot 7, while the arrival date uses
            // getTimeMD on tvEndDate.
            com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.getTimeYMD(this.mboundView7, itemModuleInfoDateDepartureDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndCity, itemModuleInfoDateArrivalCity);
            // tvEndDate gets two writes in order: arrival through setText, then arrivalDate
            // through getTimeMD, so the adapter call comes last.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndDate, itemModuleInfoDateArrival);
            com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.getTimeMD(this.tvEndDate, itemModuleInfoDateArrivalDate);
            com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.getTimeH(this.tvEndTime, itemModuleInfoDateArrivalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartCity, itemModuleInfoDateDepartureCity);
            // tvStartDate gets departure as plain text with no formatter, and nothing else is
            // written to it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartDate, itemModuleInfoDateDeparture);
            com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.getTimeH(this.tvStartTime, itemModuleInfoDateDepartureTime);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
