/*
 * Fills the clock card by showing item.moduleInfoDate.tips in clockTvContent whenever the item
 * changes or everything is invalidated. setItem stores the item, sets dirty bit 0x1, notifies
 * listeners of the item property and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. It then reads the item chain with a
 * null check at each step, so a missing item or date leaves the text null. The constructor maps
 * nine views and starts with one rebind pending.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.BR;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public class HomeLayoutCardClockBindingImpl extends HomeLayoutCardClockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 8 come from view ids. Slot 0 (the root) and slot 1 (clockTvContent) are not
    // listed here.
    sViewsWithIds.put(R.id.ctv_view_clock, 2);
    sViewsWithIds.put(R.id.view_round1, 3);
    sViewsWithIds.put(R.id.tv_clock_time, 4);
    sViewsWithIds.put(R.id.card_clock_rl, 5);
    sViewsWithIds.put(R.id.liner_clock, 6);
    sViewsWithIds.put(R.id.iv_clock_img, 7);
    sViewsWithIds.put(R.id.tv_clock_type, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HomeLayoutCardClockBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots, 0 to 8, which the casts below rely on. For example, slot 5 becomes cardClockRl
    // and slot 1 becomes clockTvContent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private HomeLayoutCardClockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[1]
        , (CarTopView) bindings[2]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (View) bindings[3]
        );
    this.clockTvContent.setTag(null);
    // The root LinearLayout in slot 0 has no field in the parent, so it is held here.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      // OR-ing keeps a pending 0x2 from invalidateAll, so a new item and a full invalidation are
      // served by one rebind.
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding learn of the new item before the rebind is scheduled.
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
        // Copying and then zeroing under the lock means a setItem arriving while the views update
        // sets a fresh bit and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemModuleInfoDateTips = null;
    com.telneria.module_card.model.CardListModel item = mItem;
    com.telneria.module_card.model.ModuleInfo itemModuleInfoDate = null;

    // The 0x3 mask covers both bits. After setItem the flags are 0x1 and after invalidateAll they
    // are 0x2, so either passes; only a zero snapshot skips the work.
    if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.moduleInfoDate
                    itemModuleInfoDate = item.getModuleInfoDate();
                }


                if (itemModuleInfoDate != null) {
                    // read item.moduleInfoDate.tips
                    itemModuleInfoDateTips = itemModuleInfoDate.getTips();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // TextViewBindingAdapter.setText skips the write when the text is unchanged, and a null
        // tips value clears the view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clockTvContent, itemModuleInfoDateTips);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
