/*
 * Concrete binding for the edit screen layout. It pulls the views out of the inflated tree and
 * watches two observables on the CommonlyUsedViewModel: the fold LiveData in slot 0 and the edit
 * ObservableBoolean in slot 1. It records what changed as bits in mDirtyFlags. A new model, a
 * change in either observable, or invalidateAll sets a bit and requests a rebind. executeBindings
 * then copies and clears the bits and uses three masks to re-read only the affected values,
 * writing visibility and text to five views.
 */
package com.telneria.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_home.BR;
import com.telneria.module_home.R;

public class HomeActivityEditCommonBindingImpl extends HomeActivityEditCommonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Views that are only referenced get slots 6 to 12. Slots 0 to 5, the root and the views
    // written by expressions, are not listed in this table.
    sViewsWithIds.put(R.id.nested_scroll_view, 6);
    sViewsWithIds.put(R.id.bt_edit, 7);
    sViewsWithIds.put(R.id.ll, 8);
    sViewsWithIds.put(R.id.rv_fold_list, 9);
    sViewsWithIds.put(R.id.ll_bottom, 10);
    sViewsWithIds.put(R.id.rv_unfold_list_view, 11);
    sViewsWithIds.put(R.id.mRecyclerView, 12);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public HomeActivityEditCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 13 slots, covering indices 0 to 12.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private HomeActivityEditCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 2 is the number of observable slots, matching the two cases in onFieldChange.
      super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the views that expressions write to, after mapBindings has located
        // them.
        this.backHomeImage.setTag(null);
        this.btCancel.setTag(null);
        this.ivDown.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountTips.setTag(null);
        this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the null flag. It lies in all three masks used by executeBindings (0xd, 0xc,
        // 0xe), so the next pass refreshes every view.
        mDirtyFlags = 0x8L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.telneria.module_home.viewmodels.CommonlyUsedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.telneria.module_home.viewmodels.CommonlyUsedViewModel Item) {
    this.mItem = Item;
    synchronized(this) {
        // 0x4 marks item itself. It is in all three masks, so a new model re-reads the fold state,
        // the count text and the edit state.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
    // executeBindings. Each cast must match the type registered in that slot.
    switch (localFieldId) {
      case 0 :
        return onChangeItemIsFoldLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeItemIsEdit((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemIsFoldLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsFoldLiveData, int fieldId) {
    // Only a whole-object change (_all) is acted on. Returning true tells the base class a rebind
    // is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemIsEdit(androidx.databinding.ObservableBoolean ItemIsEdit, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock. A change that arrives during the pass then sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsFoldLiveData = null;
    boolean ItemIsEditGet = false;
    java.lang.String cartTotalcount = null;
    // Reads the model once, so the whole pass uses one instance even if setItem runs meanwhile.
    com.telneria.module_home.viewmodels.CommonlyUsedViewModel item = mItem;
    androidx.databinding.ObservableBoolean ItemIsEdit = null;
    boolean itemIsFoldLiveDataGet = false;
    boolean itemIsEditInvItemIsEditGetItemIsEditInv = false;
    int itemIsEditVisibleViewGONE = 0;
    java.lang.Boolean itemIsFoldLiveDataGetValue = null;
    int itemIsEditViewINVISIBLEViewVISIBLE = 0;

    // 0xf covers the four input flags: fold, edit, item and null. The derived bits 0x10 to 0x80
    // are never set before this point.
    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is fold 0x1 plus item 0x4 plus null 0x8. A change in the fold value, a new model or
        // a full invalidate re-reads the fold state, while a lone edit change (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    // read item.isFoldLiveData
                    ItemIsFoldLiveData = item.isFoldLiveData();
                }
            // Re-registers slot 0 on each such pass, so a replaced model's LiveData stops being
            // watched and the new one is observed.
            updateLiveDataRegistration(0, ItemIsFoldLiveData);
                if (ItemIsFoldLiveData != null) {
                    // read item.isFoldLiveData.getValue()
                    itemIsFoldLiveDataGetValue = ItemIsFoldLiveData.getValue();
                }
            // safeUnbox turns a null value (no model, no LiveData, or a LiveData with no value
            // yet) into false.
            itemIsFoldLiveDataGet = androidx.databinding.ViewDataBinding.safeUnbox(itemIsFoldLiveDataGetValue);
        }
        // 0xc is item plus null only. The count text has no observable, so it refreshes only when
        // the model is set or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                if (item != null) {
                    // read item.countText
                    cartTotalcount = item.getCountText();
                }
        }
        // 0xe is edit 0x2 plus item plus null. Example: isEdit becomes true, so onChangeItemIsEdit
        // sets 0x2. Here btCancel then gets VISIBLE, tvTitle gets INVISIBLE and the backHomeImage
        // adapter receives false. The fold and count branches are skipped because 0x2 lies outside
        // 0xd and 0xc.
        if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    // read item.isEdit
                    ItemIsEdit = item.isEdit();
                }
            // Slot 1 follows the current model's ObservableBoolean, in the same way slot 0 follows
            // the LiveData.
            updateRegistration(1, ItemIsEdit);
                if (ItemIsEdit != null) {
                    // read item.isEdit.get()
                    ItemIsEditGet = ItemIsEdit.get();
                }


            if((dirtyFlags & 0xeL) != 0) {
                if(ItemIsEditGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                        // read ItemIsEdit.get()?View.VISIBLE:View.GONE
                        itemIsEditVisibleViewGONE = ((ItemIsEditGet) ? (View.VISIBLE) : (View.GONE));
                        // read !ItemIsEdit.get()
                        itemIsEditInvItemIsEditGetItemIsEditInv = !ItemIsEditGet;
            if((dirtyFlags & 0xeL) != 0) {
                if(itemIsEditInvItemIsEditGetItemIsEditInv) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                        // read !ItemIsEdit.get()?View.VISIBLE:View.INVISIBLE
                        itemIsEditViewINVISIBLEViewVISIBLE = ((itemIsEditInvItemIsEditGetItemIsEditInv) ? (View.VISIBLE) : (View.INVISIBLE));
        }
    }
        if ((dirtyFlags & 0xeL) != 0) {

            com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.isVisible(this.backHomeImage, itemIsEditInvItemIsEditGetItemIsEditInv);
            this.btCancel.setVisibility(itemIsEditVisibleViewGONE);
            this.tvTitle.setVisibility(itemIsEditViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // ivDown follows the fold value, which is false when there is no model.
            com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.isVisible(this.ivDown, itemIsFoldLiveDataGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // cartTotalcount is null when there is no model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountTips, cartTotalcount);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item.isFoldLiveData
      flag 1 (0x2L): item.isEdit
      flag 2 (0x4L): item
      flag 3 (0x8L): null
      flag 4 (0x10L): item.isEdit.get() ? View.VISIBLE : View.GONE
      flag 5 (0x20L): item.isEdit.get() ? View.VISIBLE : View.GONE
      flag 6 (0x40L): !item.isEdit.get() ? View.VISIBLE : View.INVISIBLE
      flag 7 (0x80L): !item.isEdit.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
