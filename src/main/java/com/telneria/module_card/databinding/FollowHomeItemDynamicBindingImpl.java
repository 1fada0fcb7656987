/*
 * Implements the dynamic post row binding. It maps the inflated tree into view fields once, then
 * on each rebind reads only the first ModuleInfoData of the item's moduleInfo list and writes its
 * fields into the avatar, name, title, content, time, location and image views. setItem and
 * invalidateAll set bits in mDirtyFlags under the lock and request a rebind. executeBindings takes
 * the bits, skips reading when the item, the list or its first entry is missing, and then updates
 * every bound view with the values it has, nulls included.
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

public class FollowHomeItemDynamicBindingImpl extends FollowHomeItemDynamicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views carry ids but no expressions, so they take slots 9 to 11. The root and
        // the eight bound views use slots 0 to 8, giving the 12 slots requested from mapBindings.
        sViewsWithIds.put(R.id.fl_single_img, 9);
        sViewsWithIds.put(R.id.home_dynamic_player, 10);
        sViewsWithIds.put(R.id.home_dynamic_item_rcv, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView8;

    public FollowHomeItemDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FollowHomeItemDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, while the slot numbers follow the
        // layout tags. For example, the frame is the first argument but slot 9.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.telneria.common.view.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.telneria.common.view.ExpandableTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tagged views carry a binding tag to clear; the three id-only views are left as
        // they are.
        this.homeDynamicImg.setTag(null);
        this.homeDynamicLocation.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textView.setTag(null);
        this.tvName.setTag(null);
        this.tvReportType.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs an initial pass, so before any setItem the text views are cleared to the null-item
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and replaces the all-ones starting value. Item
                // changes use 0x1, and either bit passes the 0x3 test in executeBindings.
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
        // Accepts only BR.item. Other ids return false with nothing changed.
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
        // Listeners hear about BR.item at once, while the views wait for the scheduled pass.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so edits inside the RecordsData are not
        // seen until setItem or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Moving the flags into a local copy under the lock lets a concurrent setItem schedule
            // a fresh pass instead of being cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModuleInfoAvatar = null;
        com.telneria.module_card.model.RecordsData item = mItem;
        java.lang.String itemModuleInfoTitle = null;
        java.lang.String itemModuleInfoDynamicContent = null;
        java.lang.String itemModuleInfoPosition = null;
        java.lang.String itemModuleInfoUserName = null;
        java.lang.String itemModuleInfoCreateTime = null;
        java.util.List<com.telneria.module_card.model.ModuleInfoData> itemModuleInfo = null;
        com.telneria.module_card.model.ModuleInfoData moduleInfoIndex0 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Only element 0 of moduleInfo is used, so a list of three entries still shows
                // just the first.
                if (item != null) {
                    // read item.moduleInfo
                    itemModuleInfo = item.getModuleInfo();
                }
                // An empty moduleInfo is skipped, because get(0) on an empty list throws
                // IndexOutOfBoundsException.
                if (itemModuleInfo != null && !itemModuleInfo.isEmpty()) {
                    // read itemModuleInfo[0]
                    moduleInfoIndex0 = itemModuleInfo.get(0);
                }


                // If there is no first entry, every string stays null. The adapters below then
                // receive nulls, and setText with null empties the text views.
                if (moduleInfoIndex0 != null) {
                    // read itemModuleInfo[0].avatar
                    itemModuleInfoAvatar = moduleInfoIndex0.getAvatar();
                    // read itemModuleInfo[0].dynamicContent
                    itemModuleInfoDynamicContent = moduleInfoIndex0.getDynamicContent();
                    // read itemModuleInfo[0].position
                    itemModuleInfoPosition = moduleInfoIndex0.getPosition();
                    // read itemModuleInfo[0].userName
                    itemModuleInfoUserName = moduleInfoIndex0.getUserName();
                    // read itemModuleInfo[0].createTime
                    itemModuleInfoCreateTime = moduleInfoIndex0.getCreateTime();
                    // read itemModuleInfo[0].title
                    itemModuleInfoTitle = moduleInfoIndex0.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.loadRoundedCornerCenterCrop(this.homeDynamicImg, itemModuleInfoCreateTime, null, null, 0);
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.isNullOrEmptySetGONE(this.homeDynamicLocation, itemModuleInfoPosition);
            // The user name is passed to the avatar adapter along with the avatar value, and it is
            // also shown in tvName below.
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.loadFilletAvatar(this.ivHead, itemModuleInfoAvatar, 36f, 36f, 12f, itemModuleInfoUserName, 4);
            // position drives both the location icon adapter above and this text, so the two
            // follow the same value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemModuleInfoPosition);
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.setMillisTime(this.textView, itemModuleInfoCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemModuleInfoUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportType, itemModuleInfoDynamicContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemModuleInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
