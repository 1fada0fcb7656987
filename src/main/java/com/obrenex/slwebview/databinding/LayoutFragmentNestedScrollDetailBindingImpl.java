/*
 * Implements the nested-scroll detail binding the same way as the plain detail one: the
 * constructor gathers eight views by id, casts seven into the parent's fields, keeps the root
 * FrameLayout and requests an initial pass. Because the layout has no bindable values,
 * executeBindings only clears the pending mask.
 */
package com.obrenex.slwebview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slui.view.EmptyView;
import com.obrenex.slwebview.R;
import com.obrenex.slwebview.view.NestedScrollWebViewO;

public class LayoutFragmentNestedScrollDetailBindingImpl extends LayoutFragmentNestedScrollDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers match the plain detail layout, so index 3 must hold a NestedScrollWebViewO here
    // or the cast in the constructor fails.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_content, 1);
    sViewsWithIds.put(R.id.fl_fixed_top, 2);
    sViewsWithIds.put(R.id.webView, 3);
    sViewsWithIds.put(R.id.fl_fixed_bottom, 4);
    sViewsWithIds.put(R.id.fl_top, 5);
    sViewsWithIds.put(R.id.fl_bottom, 6);
    sViewsWithIds.put(R.id.emptyView, 7);
  }

  // views
  @NonNull
  public final FrameLayout mboundView0;

  public LayoutFragmentNestedScrollDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots cover the root at 0 plus the seven ids in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public LayoutFragmentNestedScrollDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.obrenex.slui.view.EmptyView) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (com.obrenex.slwebview.view.NestedScrollWebViewO) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll sets the single 0x1 flag, so hasPendingBindings reports true until the first
    // executeBindings clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every id without storing anything.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
