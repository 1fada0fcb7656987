/*
 * Implements the live row binding, which shows three counts from the first ModuleInfoData of the
 * item's moduleInfo list. These are the forward count, the comment count, and the thumb count with
 * the follow_thumbs string appended. setItem and invalidateAll set dirty bits under the lock and
 * request a rebind. executeBindings takes the bits, reads the counts when a first entry exists,
 * turns them into strings and writes them into three text views found only by tag. All other views
 * are located by id and left for callers to fill.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.BR;
import com.telneria.module_card.R;

public class FollowHomeItemLiveBindingImpl extends FollowHomeItemLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The six id-only views take slots 4 to 9, after the root at 0 and the three tagged count
        // texts at 1 to 3, which is why mapBindings is asked for 10 slots.
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.iv_more, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.viewBorder, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FollowHomeItemLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FollowHomeItemLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the id-only views in its parameter order rather than by slot
        // number. The three count texts stay private because only this class writes them.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[8]
            , (com.telneria.common.view.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Registers this binding on the root view, so a later lookup from the view finds it.
        setRootTag(root);
        // Forces a first pass, so before any setItem the counts read 0 and the thumb text is 0
        // followed by follow_thumbs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh and replaces the all-ones starting value; setItem
                // uses 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings has taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Other ids return false, and a value of another type fails the
        // cast.
        if (BR.item == variableId) {
            setItem((com.telneria.module_card.model.RecordsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.telneria.module_card.model.RecordsData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a count changed inside the item stays unchanged on screen until
        // setItem or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the lock before reading, so changes made during this
            // pass mark new bits rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoThumbCountMboundView3AndroidStringFollow_thumbs = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoForwardCount = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoCommentCount = null;
        com.telneria.module_card.model.RecordsData item = mItem;
        java.util.List<com.telneria.module_card.model.ModuleInfoData> itemModuleInfo = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoThumbCount = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoForwardCount1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoCommentCount1 = 0;
        com.telneria.module_card.model.ModuleInfoData moduleInfoIndex0 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item, a null list or an empty list all leave the three counts at 0.
                if (item != null) {
                    // read item.moduleInfo
                    itemModuleInfo = item.getModuleInfo();
                }
                // An empty moduleInfo is skipped like a null one, because get(0) on an empty
                // list throws IndexOutOfBoundsException.
                if (itemModuleInfo != null && !itemModuleInfo.isEmpty()) {
                    // read itemModuleInfo[0]
                    moduleInfoIndex0 = itemModuleInfo.get(0);
                }


                // Only element 0 is read, so counts from later entries are ignored.
                if (moduleInfoIndex0 != null) {
                    // read itemModuleInfo[0].commentCount
                    androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoCommentCount1 = moduleInfoIndex0.getCommentCount();
                    // read itemModuleInfo[0].thumbCount
                    androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoThumbCount = moduleInfoIndex0.getThumbCount();
                    // read itemModuleInfo[0].forwardCount
                    androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoForwardCount1 = moduleInfoIndex0.getForwardCount();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(itemModuleInfo[0].commentCount)
                androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoCommentCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoCommentCount1));
                // read androidx.databinding.ViewDataBinding.safeUnbox(itemModuleInfo[0].thumbCount) + (mboundView3.getResources().getString(R.string.follow_thumbs))
                androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoThumbCountMboundView3AndroidStringFollow_thumbs = (java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoThumbCount))) + (mboundView3.getResources().getString(R.string.follow_thumbs));
                // read androidx.databinding.ViewDataBinding.safeUnbox(itemModuleInfo[0].forwardCount)
                androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoForwardCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoForwardCount1));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Take a first entry with forwardCount 5, commentCount 0 and thumbCount 12: the three
            // texts become 5, 0, and 12 followed by the follow_thumbs string. safeUnbox returns an
            // int unchanged, and String.valueOf on an int never yields null, so these texts are
            // written even for a null item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoForwardCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoCommentCount);
            // The count and follow_thumbs are joined with no separator, so any spacing must come
            // from the string resource itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxItemModuleInfoThumbCountMboundView3AndroidStringFollow_thumbs);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
