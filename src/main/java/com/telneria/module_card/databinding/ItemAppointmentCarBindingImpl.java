/*
 * Fills the appointment card from its item. The start name goes to the address text, the driver
 * car type to a text view in slot 2, and the buttonName of the first two buttonList entries to
 * tvLeft and tvRight. Changes arrive through setItem, which sets dirty bit 0x1 and requests a
 * rebind, or through invalidateAll, which sets 0x2. executeBindings snapshots and clears the
 * flags, walks the item graph with a null check at each step, then writes all four texts together.
 * The constructor maps fourteen view slots and starts with one rebind pending.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.BR;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public class ItemAppointmentCarBindingImpl extends ItemAppointmentCarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids cover slots 5 to 13. Slots 0 to 4 (root, address text, car type text, tvLeft and
    // tvRight) are not listed.
    sViewsWithIds.put(R.id.ctv_appointment_view, 5);
    sViewsWithIds.put(R.id.appointment_imv_clock, 6);
    sViewsWithIds.put(R.id.appointment_tv_start, 7);
    sViewsWithIds.put(R.id.tv_appointment_time, 8);
    sViewsWithIds.put(R.id.appointment_imv_location, 9);
    sViewsWithIds.put(R.id.appointment_tv_stop, 10);
    sViewsWithIds.put(R.id.appointment_linear_car, 11);
    sViewsWithIds.put(R.id.appointment_imv_car, 12);
    sViewsWithIds.put(R.id.appointment_bottom_linear, 13);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * The slot-2 text view that shows moduleInfoDate.driverCarType. The parent has no field for it.
   */
  @NonNull
  private final TextView mboundView2;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemAppointmentCarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fourteen slots, 0 to 13. For example, slot 3 becomes tvLeft and slot 4 becomes tvRight in
    // the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ItemAppointmentCarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[13]
        , (ImageView) bindings[12]
        , (ImageView) bindings[6]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (CarTopView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.appointmentTvAddress.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvLeft.setTag(null);
    this.tvRight.setTag(null);
    // setRootTag links the root to this binding, and invalidateAll then schedules the first fill.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, for example right after construction or after setItem.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the item variable is accepted and other ids return false. A non-null value of another
    // type fails the cast.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((CardListModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CardListModel Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 bit, so invalidation and a new item share one rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // requestRebind schedules executeBindings, and the dirty bit set above is what makes that pass
    // update the views.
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
        // Snapshot and reset under the lock, so a setItem during the view updates sets a new bit
        // and causes another pass instead of being dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.util.List<com.telneria.module_card.model.ButtonList> itemButtonList = null;
    com.telneria.module_card.model.ButtonList itemButtonListRight = null;
    java.lang.String itemButtonListRightButtonName = null;
    com.telneria.module_card.model.ButtonList itemButtonListLeft = null;
    java.lang.String itemButtonListLeftButtonName = null;
    java.lang.String itemModuleInfoDateStartName = null;
    java.lang.String itemModuleInfoDateDriverCarType = null;
    com.telneria.module_card.model.CardListModel item = mItem;
    com.telneria.module_card.model.ModuleInfo itemModuleInfoDate = null;

    // Bits 0x1 (item set) and 0x2 (invalidateAll) both pass the 0x3 mask. A zero snapshot writes
    // nothing.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every value null, so all four texts are cleared.
                if (item != null) {
                    // read item.buttonList
                    itemButtonList = item.getButtonList();
                    // read item.moduleInfoDate
                    itemModuleInfoDate = item.getModuleInfoDate();
                }


                // An entry missing from buttonList leaves its label null. Entry 0 labels tvLeft and
                // entry 1 labels tvRight.
                if (itemButtonList != null) {

                    // read item.buttonList.get(1)
                    if (itemButtonList.size() > 1) itemButtonListRight = itemButtonList.get(1);
                    // read item.buttonList.get(0)
                    if (itemButtonList.size() > 0) itemButtonListLeft = itemButtonList.get(0);
                }
                // startName and driverCarType both stay null when the item has no moduleInfoDate.
                if (itemModuleInfoDate != null) {
                    // read item.moduleInfoDate.startName
                    itemModuleInfoDateStartName = itemModuleInfoDate.getStartName();
                    // read item.moduleInfoDate.driverCarType
                    itemModuleInfoDateDriverCarType = itemModuleInfoDate.getDriverCarType();
                }


                if (itemButtonListRight != null) {
                    // read item.buttonList.get(1).buttonName
                    itemButtonListRightButtonName = itemButtonListRight.getButtonName();
                }
                // Example: with a one-entry buttonList, the left label gets that entry's
                // buttonName while itemButtonListRight stays null, so tvRight is cleared.
                if (itemButtonListLeft != null) {
                    // read item.buttonList.get(0).buttonName
                    itemButtonListLeftButtonName = itemButtonListLeft.getButtonName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The two moduleInfoDate texts call setText directly and are always written. The button
        // labels go through TextViewBindingAdapter, which skips the write when the text is
        // unchanged.
        this.appointmentTvAddress.setText(itemModuleInfoDateStartName);
        this.mboundView2.setText(itemModuleInfoDateDriverCarType);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeft, itemButtonListLeftButtonName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, itemButtonListRightButtonName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
