/*
 * Implements the layout_fragment_detail binding: the constructor collects eight views into an
 * array by id, casts seven of them into the parent's fields and keeps the root FrameLayout itself.
 * With no bindable values, the dirty mask only tracks whether a pass is pending, and
 * executeBindings just clears it.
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
import com.obrenex.slwebview.view.BaseWebView;

public class LayoutFragmentDetailBindingImpl extends LayoutFragmentDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
    // root view.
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

  public LayoutFragmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public LayoutFragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the parameter order, for example emptyView comes from slot 7 and
    // llContent from slot 1, so this list and the id table must change together.
    super(bindingComponent, root, 0
        , (com.obrenex.slui.view.EmptyView) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (com.obrenex.slwebview.view.BaseWebView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, marking that a pass is pending.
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
      // Stores nothing and returns true for every id.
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
