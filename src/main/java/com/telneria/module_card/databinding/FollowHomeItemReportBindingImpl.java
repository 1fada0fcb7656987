/*
 * Binds a RecordsData item to the report card layout by reading only the first entry of its
 * moduleInfo list. That entry's avatar, name, title, status text, create time and three counters
 * are written into the views. setItem and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and, if either
 * bit was set, recomputes every value and writes all the views in one pass. hasPendingBindings
 * reports whether such a pass is still owed.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.BR;
import com.telneria.module_card.R;

public class FollowHomeItemReportBindingImpl extends FollowHomeItemReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that carry no binding expression are found by id and placed in slots 9 to 13.
        // Slots 1 to 8 hold the views found through their binding tags and slot 0 holds the root,
        // which gives the 14 passed to mapBindings.
        sViewsWithIds.put(R.id.iv_more, 9);
        sViewsWithIds.put(R.id.rv_content_list, 10);
        sViewsWithIds.put(R.id.img_read, 11);
        sViewsWithIds.put(R.id.tv_read_all, 12);
        sViewsWithIds.put(R.id.viewBorder, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public FollowHomeItemReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FollowHomeItemReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by position: 1 ivHead, 2 tvName, 3 tvReportType, 4 tvBottomTips, 5
        // textView, 9 ivMore, 10 rvContentList, 11 imgRead, 12 tvReadAll and 13 viewBorder.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (com.telneria.common.view.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[13]
            );
        // Each view found through its binding tag has that tag reset to null, which leaves the tag
        // free once mapping is done.
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textView.setTag(null);
        this.tvBottomTips.setTag(null);
        this.tvName.setTag(null);
        this.tvReportType.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill every view even before an item is set, because
        // bit 0x2 alone passes the 0x3 test.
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
            setItem((com.telneria.module_card.model.RecordsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies listeners for BR.item and schedules a rebind. The views change only
     * when executeBindings runs, not inside this call.
     */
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
        // The local field count is 0, so no observable field is tracked and a field change never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked block means a setItem that arrives during
        // this pass sets a new bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass works on one item, even if setItem replaces it
        // meanwhile.
        com.telneria.module_card.model.RecordsData item = mItem;
        java.lang.String itemModuleInfoStatusDescription = null;
        java.lang.String stringValueOf24201 = null;
        java.lang.String userNameDescription = null;
        java.lang.String modelModuleInfoCreateTime = null;
        int modelModuleInfoCommentCount = 0;
        java.lang.String stringValueOf24 = null;
        int modelModuleInfoForwardCount = 0;
        java.lang.String modelModuleInfoTitle = null;
        java.lang.String modelModuleInfoAvatar = null;
        java.lang.String modelModuleInfoUserName = null;
        int modelModuleInfoThumbCount = 0;
        java.util.List<com.telneria.module_card.model.ModuleInfoData> itemModuleInfo = null;
        com.telneria.module_card.model.ModuleInfoData modelModuleInfo = null;
        java.lang.String stringValueOf242 = null;
        java.lang.String javaLangStringValueOf242 = null;

        // Bit 0x1 (item changed) or 0x2 (full invalidate) triggers the recompute; with neither
        // set, no view is written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.moduleInfo
                    itemModuleInfo = item.getModuleInfo();
                }


                // A null or empty list is treated like a missing item. Only the first entry ever
                // feeds the views and the rest of the list is ignored.
                if (itemModuleInfo != null && !itemModuleInfo.isEmpty()) {
                    // read item.moduleInfo.get(0)
                    modelModuleInfo = itemModuleInfo.get(0);
                }


                // With no first entry, the strings stay null and the three counts stay 0.
                if (modelModuleInfo != null) {
                    // read item.moduleInfo.get(0).userName
                    modelModuleInfoUserName = modelModuleInfo.getUserName();
                    // read item.moduleInfo.get(0).commentCount
                    modelModuleInfoCommentCount = modelModuleInfo.getCommentCount();
                    // read item.moduleInfo.get(0).forwardCount
                    modelModuleInfoForwardCount = modelModuleInfo.getForwardCount();
                    // read item.moduleInfo.get(0).avatar
                    modelModuleInfoAvatar = modelModuleInfo.getAvatar();
                    // read item.moduleInfo.get(0).createTime
                    modelModuleInfoCreateTime = modelModuleInfo.getCreateTime();
                    // read item.moduleInfo.get(0).thumbCount
                    modelModuleInfoThumbCount = modelModuleInfo.getThumbCount();
                    // read item.moduleInfo.get(0).title
                    modelModuleInfoTitle = modelModuleInfo.getTitle();
                    // read item.moduleInfo.get(0).statusDescription
                    itemModuleInfoStatusDescription = modelModuleInfo.getStatusDescription();
                }


                // read String.valueOf(item.moduleInfo.get(0).commentCount)
                stringValueOf24 = String.valueOf(modelModuleInfoCommentCount);
                // read String.valueOf(item.moduleInfo.get(0).forwardCount)
                stringValueOf24201 = String.valueOf(modelModuleInfoForwardCount);
                // read String.valueOf(item.moduleInfo.get(0).thumbCount)
                stringValueOf242 = String.valueOf(modelModuleInfoThumbCount);
                // read @string/follow_thumbs
                userNameDescription = mboundView8.getResources().getString(R.string.follow_thumbs);
                // read String.valueOf(item.moduleInfo.get(0).thumbCount) + @string/follow_thumbs
                javaLangStringValueOf242 = stringValueOf242 + userNameDescription;
        }
        // Writes all eight views together. For example, a first entry with thumbCount 12,
        // commentCount 3 and forwardCount 0 gives mboundView8 "12" followed by the follow_thumbs
        // string, mboundView7 "3" and mboundView6 "0". With no entry, the counters still read "0"
        // while the name, title, status and time views receive null.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL and user name go to loadFilletAvatar along with fixed numeric
            // arguments, which are passed unchanged.
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.loadFilletAvatar(this.ivHead, modelModuleInfoAvatar, 36.0f, 36.0f, 12.0f, modelModuleInfoUserName, 4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOf24201);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringValueOf24);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, javaLangStringValueOf242);
            // createTime is passed as a string to setMillisTime, which fills textView from it.
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.setMillisTime(this.textView, modelModuleInfoCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomTips, itemModuleInfoStatusDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelModuleInfoUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportType, modelModuleInfoTitle);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
