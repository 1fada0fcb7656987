/*
 * Concrete binding for item_card_finance that shows the first button's name and the module's
 * creation time from a CardListModel. setItem stores the model, raises dirty flag 0x1L and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and reads
 * item.buttonList[0].buttonName and item.moduleInfoDate.createTime, null-checking each step. It
 * writes those values to financeTvGoSign and financeTvTime. The CarTopView and the content
 * TextView are only located, never written here.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.BR;
import com.telneria.module_card.R;

public class ItemCardFinanceBindingImpl extends ItemCardFinanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 are found by id; slots 1 and 2 hold the time and go-sign TextViews
        // that executeBindings writes, and slot 0 is the root.
        sViewsWithIds.put(R.id.ctv_finance_view, 3);
        sViewsWithIds.put(R.id.finance_tv_content, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCardFinanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCardFinanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telneria.common.view.CarTopView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags of the two written TextViews and of the root are cleared before setRootTag ties
        // this binding to the root.
        this.financeTvGoSign.setTag(null);
        this.financeTvTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first bind so the views reflect the current item, which is still null here,
        // without waiting for setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L falls inside the 0x3L mask checked in executeBindings, so an invalidate
                // re-reads every value even if the item is unchanged.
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
            setItem((com.telneria.module_card.model.CardListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_card.model.CardListModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending 0x2L from invalidateAll rather than overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.item on this binding are told first, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setItem arriving during the
            // bind raises a fresh flag for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemButtonListGet0ButtonName = null;
        java.util.List<com.telneria.module_card.model.ButtonList> itemButtonList = null;
        java.lang.String itemModuleInfoDateCreateTime = null;
        com.telneria.module_card.model.ButtonList ObjectsItemIndex00 = null;
        com.telneria.module_card.model.ModuleInfo itemModuleInfoDate = null;
        com.telneria.module_card.model.CardListModel item = mItem;

        // Mask 0x3L covers both flags, so a new item or a full invalidate each trigger reading all
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.buttonList
                    itemButtonList = item.getButtonList();
                    // read item.moduleInfoDate
                    itemModuleInfoDate = item.getModuleInfoDate();
                }

                // read item.buttonList[0]
                if (itemButtonList != null && !itemButtonList.isEmpty()) {
                    // A null or empty list leaves this null, so the button text ends up null. For
                    // example, an item with an empty buttonList and a createTime set gives a null
                    // button text and passes that createTime to the time adapter.
                    ObjectsItemIndex00 = itemButtonList.get(0);
                }
                // read item.moduleInfoDate.createTime
                if (itemModuleInfoDate != null) {
                    itemModuleInfoDateCreateTime = itemModuleInfoDate.getCreateTime();
                }

                if(ObjectsItemIndex00 != null) {
                    // read item.buttonList[0].buttonName
                    itemButtonListGet0ButtonName = ObjectsItemIndex00.getButtonName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every value stays null, so the go-sign text is cleared and
            // getDateMDHM receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.financeTvGoSign, itemButtonListGet0ButtonName);
            // Passes the raw createTime string on; turning it into displayed text is left to the
            // shared adapter.
            com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.getDateMDHM(this.financeTvTime, itemModuleInfoDateCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
