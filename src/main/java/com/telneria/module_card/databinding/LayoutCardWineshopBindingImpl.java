/*
 * Fills the wineshop card from a card-list model. Hotel address and duration go straight to text
 * views, while departure and arrival dates pass through the getTimeMD adapter into the start and
 * end times. The first two entries of the button list give the left and right button texts. A
 * thirteen-slot bindings array feeds the parent constructor, and the shared dirty mask under the
 * object's lock records item changes and full invalidations. executeBindings drains the mask
 * before reading the model and updating the six bound texts.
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
import com.telneria.module_card.model.CardListModel;

public class LayoutCardWineshopBindingImpl extends LayoutCardWineshopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ctv_view_train, 7);
    sViewsWithIds.put(R.id.tv_start_city, 8);
    sViewsWithIds.put(R.id.tv_start_date, 9);
    sViewsWithIds.put(R.id.tv_end_city, 10);
    sViewsWithIds.put(R.id.tv_end_date, 11);
    sViewsWithIds.put(R.id.line_view, 12);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutCardWineshopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LayoutCardWineshopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (CarTopView) bindings[7], (View) bindings[12], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAddress.setTag(null);
    this.tvAll.setTag(null);
    this.tvEndTime.setTag(null);
    this.tvLeft.setTag(null);
    this.tvRight.setTag(null);
    // Tags are cleared only on the root and the six bound texts.
    this.tvStartTime.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial mask with 0x2 and schedules the first pass.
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
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the item id is accepted; any other id returns false.
    if (BR.item == variableId) {
      setItem((com.telneria.module_card.model.CardListModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CardListModel Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is set before the rebind request so that the queued pass sees the new item.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under the lock, so changes made during the pass mark the mask
      // anew.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelModuleInfoDateDepartureDate = null;
    java.lang.String modelRightButtonName = null;
    java.lang.String modelLeftButtonName = null;
    java.lang.String modelModuleInfoDateHotelAddress = null;
    java.lang.String modelModuleInfoDateDuration = null;
    com.telneria.module_card.model.CardListModel model = mItem;
    com.telneria.module_card.model.ModuleInfo moduleInfoDate = null;
    com.telneria.module_card.model.ButtonList rightButton = null;
    java.util.List<com.telneria.module_card.model.ButtonList> buttonList = null;
    com.telneria.module_card.model.ButtonList leftButton = null;
    java.lang.String modelModuleInfoDateArrivalDate = null;

    // Runs when either bit is set, 0x1 from setItem or 0x2 from invalidateAll, and each pass
    // recomputes every value.
    if ((dirtyFlags & 0x3L) != 0) {



        if (model != null) {
          // read model.buttonList
          buttonList = model.getButtonList();
          // read model.moduleInfoDate
          moduleInfoDate = model.getModuleInfoDate();
        }


        // A null item or null module info leaves the address, duration and both date strings null.
        if (moduleInfoDate != null) {
          // read model.moduleInfoDate.hotelAddress
          modelModuleInfoDateHotelAddress = moduleInfoDate.getHotelAddress();
          // read model.moduleInfoDate.arrivalDate
          modelModuleInfoDateArrivalDate = moduleInfoDate.getArrivalDate();
          // read model.moduleInfoDate.departureDate
          modelModuleInfoDateDepartureDate = moduleInfoDate.getDepartureDate();
          // read model.moduleInfoDate.duration
          modelModuleInfoDateDuration = moduleInfoDate.getDuration();
        }


        // A non-null buttonList must hold at least one entry. A one-entry list leaves the right
        // button null.
        if (buttonList != null) {
          // read model.buttonList[1]
          if (buttonList.size() > 1) {
            // Example: a three-entry list gives left as entry 0 and right as entry 1, and the
            // third entry is ignored. A two-entry list fills both buttons, and a null list leaves
            // both names null.
            rightButton = buttonList.get(1);
          }
          // read model.buttonList[0]
          leftButton = buttonList.get(0);
        }


        // A button entry may itself be null, in which case its name stays null.
        if (rightButton != null) {
          // read model.buttonList[1].buttonName
          modelRightButtonName = rightButton.getButtonName();
        }


        if (leftButton != null) {
          // read model.buttonList[0].buttonName
          modelLeftButtonName = leftButton.getButtonName();
        }
    }
    // All six texts are set on each pass, null values included, so a missing model or button is
    // passed on to the views as well.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, modelModuleInfoDateHotelAddress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAll, modelModuleInfoDateDuration);
      // End time comes from the arrival date and start time from the departure date, both through
      // getTimeMD.
      com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.getTimeMD(this.tvEndTime, modelModuleInfoDateArrivalDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeft, modelLeftButtonName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, modelRightButtonName);
      com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.getTimeMD(this.tvStartTime, modelModuleInfoDateDepartureDate);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
