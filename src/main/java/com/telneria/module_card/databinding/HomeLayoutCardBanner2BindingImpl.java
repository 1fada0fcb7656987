/*
 * Concrete binding for the banner layout. Its constructor maps two slots, using the root
 * ConstraintLayout in slot 0 as clLayout and the Banner2 in slot 1. It then marks itself dirty and
 * requests a rebind. setItem stores the item, but nothing here reads it, so executeBindings only
 * clears the dirty flags.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.Banner2;
import com.telneria.module_card.BR;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public class HomeLayoutCardBanner2BindingImpl extends HomeLayoutCardBanner2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the banner needs an id entry, because the root takes slot 0.
    sViewsWithIds.put(R.id.banner, 1);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HomeLayoutCardBanner2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root at 0 and the banner at 1, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HomeLayoutCardBanner2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Banner2) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // clLayout is the root view itself, so its tag is cleared before setRootTag links the root to
    // this binding.
    this.clLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value, or any earlier flags, with 0x2, so
        // hasPendingBindings stays true until executeBindings runs.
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
    // Unlike setItem in the clock and appointment bindings, this sets no dirty bit and schedules
    // no rebind.
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Writes nothing to views. Zeroing the flags makes hasPendingBindings return false.
        mDirtyFlags = 0;
    }
  }
}
