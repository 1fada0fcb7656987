/*
 * Fills the wait-report card by binding only the remind content from the model's module info,
 * which goes to the content text. The top view, time, line and two button texts are only located
 * by id. A seven-slot bindings array feeds the parent constructor, and a shared dirty mask under
 * the object's lock records item changes and full invalidations. executeBindings drains the mask
 * and sets the text.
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

public class LayoutCardWaitReportBindingImpl extends LayoutCardWaitReportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ctv_view, 2);
    sViewsWithIds.put(R.id.tv_time, 3);
    sViewsWithIds.put(R.id.line_view, 4);
    sViewsWithIds.put(R.id.tv_left, 5);
    sViewsWithIds.put(R.id.tv_right, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutCardWaitReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutCardWaitReportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (CarTopView) bindings[2], (View) bindings[4], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the content text is bound, so only its tag is cleared, along with the root's.
    this.tvContent.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mask with 0x2 and schedules the first pass.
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
    // Any other id returns false and changes nothing.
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
      // The bit is set under the lock before the rebind request, so the pending pass reads this
      // item.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen together, so a change during the pass marks the mask again.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelRemindContent = null;
    com.telneria.module_card.model.CardListModel model = mItem;
    com.telneria.module_card.model.ModuleInfo moduleInfoDate = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (model != null) {
          // read model.moduleInfoDate
          moduleInfoDate = model.getModuleInfoDate();
        }


        // With a null item or null module info, null is still passed to setText for the content.
        if (moduleInfoDate != null) {
          // read model.moduleInfoDate.remindContent
          modelRemindContent = moduleInfoDate.getRemindContent();
        }
    }
    // Either bit refreshes the text: 0x1 comes from setItem and 0x2 from invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelRemindContent);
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
