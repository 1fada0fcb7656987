/*
 * Fills an item_search_related_life view from a SearchDataModel. The item's levelNum drives the
 * rating bar and the score text, and its shopName drives the title. setItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot of those bits under
 * the lock, clears them, and writes the new values to the views. Views with no bound expression
 * are located by id through sViewsWithIds.
 */
package com.telneria.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_home.BR;
import com.telneria.module_home.R;

public class ItemSearchRelatedLifeBindingImpl extends ItemSearchRelatedLifeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots 4 to 8. Slots 0 to 3 (the root rlBg, tvTitle, rbScore and
        // tvScore) carry binding expressions, so they are located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imv_image, 4);
        sViewsWithIds.put(R.id.tv_distance, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.tv_amount, 8);
    }

    public ItemSearchRelatedLifeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of slots, 0 through 8. Each index must match a cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSearchRelatedLifeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.telneria.common.view.RoundedImageView) bindings[4]
            , (android.widget.RatingBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags on the views found by tag once mapping is finished.
        this.rbScore.setTag(null);
        this.rlBg.setTag(null);
        this.tvScore.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even when no item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x2 alone is a full refresh. executeBindings
                // tests the mask 0x3, so either this bit or the item bit 0x1 triggers the writes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted, and any other id returns false. A value of the wrong type
        // fails the cast with a ClassCastException.
        if (BR.item == variableId) {
            setItem((com.telneria.module_home.model.SearchDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_home.model.SearchDataModel Item) {
        // The field is stored before the flag is set, so a pass that sees the flag also sees the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setItem that arrives during
        // the writes sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemShopName = null;
        int itemLevelNum = 0;
        java.lang.String stringValueOfItemLevelNum = null;
        com.telneria.module_home.model.SearchDataModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, levelNum stays 0 and shopName stays null, so the rating
                // becomes 0, tvScore shows "0" and the title is cleared. For example, levelNum 4
                // gives a rating of 4.0 and tvScore "4".
                if (item != null) {
                    // read item.levelNum
                    itemLevelNum = item.getLevelNum();
                    // read item.shopName
                    itemShopName = item.getShopName();
                }


                // read String.valueOf(item.levelNum)
                stringValueOfItemLevelNum = java.lang.String.valueOf(itemLevelNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The integer level is widened to float for the rating bar, so 3 becomes 3.0f.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.rbScore, (float) itemLevelNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, stringValueOfItemLevelNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemShopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
