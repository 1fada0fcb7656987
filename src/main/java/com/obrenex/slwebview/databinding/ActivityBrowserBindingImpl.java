/*
 * Implements the activity_browser binding with a bit-per-value dirty mask: each setter stores its
 * value, sets its bit and requests a rebind, and executeBindings later takes and clears the mask
 * under the object's lock and copies only the changed values into the TitleBar. Bit 0x10 stands
 * for a full refresh, set by invalidateAll, and every check in executeBindings includes it. The
 * constructor locates the two bound views, clears their tags and calls invalidateAll so the first
 * pass writes every value.
 */
package com.obrenex.slwebview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slui.view.TitleBar;
import com.obrenex.slwebview.BR;

public class ActivityBrowserBindingImpl extends ActivityBrowserBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityBrowserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots are collected: index 0 holds the root LinearLayout and index 1 the TitleBar, as
    // the casts below expect.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ActivityBrowserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.obrenex.slui.view.TitleBar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the mask, since 0x10 alone already makes all four checks in
        // executeBindings pass.
        mDirtyFlags = 0x10L;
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
    if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.onClosePressListener == variableId) {
      setOnClosePressListener((com.obrenex.slui.view.TitleBar.OnClosePressListener) variable);
    }
    else if (BR.titleStyle == variableId) {
      // The cast unboxes the value, so titleStyle must be passed as a non-null Integer.
      setTitleStyle((int) variable);
    }
    else if (BR.onBackPressListener == variableId) {
      setOnBackPressListener((com.obrenex.slui.view.TitleBar.OnBackPressListener) variable);
    }
    else {
      // Unknown ids return false so the caller can tell the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setOnClosePressListener(
      @Nullable TitleBar.OnClosePressListener OnClosePressListener) {
    this.mOnClosePressListener = OnClosePressListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClosePressListener);
    super.requestRebind();
  }

  @Override
  public void setTitleStyle(int TitleStyle) {
    this.mTitleStyle = TitleStyle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.titleStyle);
    super.requestRebind();
  }

  @Override
  public void setOnBackPressListener(
      @Nullable TitleBar.OnBackPressListener OnBackPressListener) {
    this.mOnBackPressListener = OnBackPressListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onBackPressListener);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the mask inside the lock means a setter that runs after this point marks its bit
      // again and triggers another pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    com.obrenex.slui.view.TitleBar.OnClosePressListener onClosePressListener = mOnClosePressListener;
    int titleStyle = mTitleStyle;
    com.obrenex.slui.view.TitleBar.OnBackPressListener onBackPressListener = mOnBackPressListener;
    // Example: after only setTitle the mask is 0x1, so of the four tests only 0x11 matches and
    // only the title is written; after invalidateAll the mask is 0x10 and all four match.
    if ((dirtyFlags & 0x18L) != 0) {
      this.titleBar.setOnBackPressListener(onBackPressListener);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.titleBar.setOnClosePressListener(onClosePressListener);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.titleBar.setTitle(title);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.titleBar.setTitleStyle(titleStyle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): onClosePressListener
      flag 2 (0x4L): titleStyle
      flag 3 (0x8L): onBackPressListener
      flag 4 (0x10L): null
    flag mapping end*/
}
