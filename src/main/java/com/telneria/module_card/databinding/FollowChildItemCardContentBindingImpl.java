/*
 * Writes a ContentData into the row: textView3 gets the title plus the follow_colon string, and
 * tvContent gets the detail through setNullToEmpty. setItem stores the item, sets dirty bit 0x1,
 * reports the item property and requests a rebind. invalidateAll sets bit 0x2, and the constructor
 * uses it to schedule the first pass. executeBindings copies and clears the flags inside
 * synchronized(this), so a setItem during a pass sets fresh bits for the next pass instead of
 * being lost.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt;
import com.telneria.module_card.BR;
import com.telneria.module_card.R;
import com.telneria.module_card.model.ContentData;

public class FollowChildItemCardContentBindingImpl extends FollowChildItemCardContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FollowChildItemCardContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root LinearLayout at 0, textView3 at 1 and tvContent at 2; no view is
    // looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FollowChildItemCardContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView3.setTag(null);
    this.tvContent.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((ContentData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ContentData Item) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String followColonmItemTitle = null;
    String mItemDetail = null;
    ContentData mItem = this.mItem;

    // Both bits share mask 0x3. Example: flags are 0x2 after construction, so the pass still runs
    // with no item, giving textView3 just the follow_colon text and tvContent a null detail.
    if ((dirtyFlags & 0x3L) != 0) {



                if (mItem != null) {
                  // read mItem.title
                  followColonmItemTitle = mItem.getTitle();
                  // read mItem.detail
                  mItemDetail = mItem.getDetail();
                }

        // A null title becomes the empty string before the suffix is added, so textView3 never
        // shows the text "null".
        followColonmItemTitle = (followColonmItemTitle == null ? "" : followColonmItemTitle)
                + textView3.getResources().getString(R.string.follow_colon);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.textView3, followColonmItemTitle);
        // Unlike the title for textView3, a null detail is passed on to setNullToEmpty instead of
        // being converted here.
        ViewAdapterKt.setNullToEmpty(this.tvContent, mItemDetail);
    }
  }
}
