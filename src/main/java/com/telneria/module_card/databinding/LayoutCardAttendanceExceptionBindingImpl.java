/*
 * Fills a card layout from a CardListModel: the tips of its moduleInfoDate go into one text view,
 * and the name of the first entry of its buttonList goes into the other. setItem and invalidateAll
 * set bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits in one locked step, reads the model with a null check at each level, and
 * writes both texts whenever either bit was set. The constructor maps the five views, hands four
 * to the superclass and marks the binding dirty, so the first pass always writes the texts.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.BR;
import com.telneria.module_card.R;
import com.telneria.module_card.model.ButtonList;
import com.telneria.module_card.model.CardListModel;
import com.telneria.module_card.model.ModuleInfo;

import java.util.List;

public class LayoutCardAttendanceExceptionBindingImpl extends LayoutCardAttendanceExceptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id, and each value is their slot in the array that mapBindings
        // returns, so slots 3 and 4 become the top view and the line.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctv_view, 3);
        sViewsWithIds.put(R.id.v_line, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutCardAttendanceExceptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 is the root, 1 and 2 are the two text views, and 3 and 4 are
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCardAttendanceExceptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CarTopView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two text views are not in the id map, so mapBindings found them through their tags;
        // those tags are cleared once the views are held.
        this.tvAttendanceExceptionContent.setTag(null);
        this.tvNowDeal.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags, and narrows the flags
        // to 0x2, so both texts are written on the first pass even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, because 0x2 already means a full refresh and
                // falls inside the 0x3 mask that executeBindings checks.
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
        // Only the item variable is known here; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((CardListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CardListModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, and notifyPropertyChanged reports the item change to
            // observers of this binding before the rebind is queued.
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
            // Copying and zeroing under one lock means a setItem that arrives while views are
            // being updated sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemButtonListButtonName = null;
        CardListModel item = mItem;
        List<ButtonList> itemButtonList = null;
        ModuleInfo itemModuleInfoDate = null;
        ButtonList itemButtonList0 = null;
        String itemModuleInfoDateTips = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.buttonList
                    itemButtonList = item.getButtonList();
                    // read item.moduleInfoDate
                    itemModuleInfoDate = item.getModuleInfoDate();
                }


                // A null or empty button list leaves the button name null; only the first entry is
                // read, so a list of three buttons shows the first one's name.
                if (itemButtonList != null && !itemButtonList.isEmpty()) {
                    // read item.buttonList.get(0)
                    itemButtonList0 = itemButtonList.get(0);
                }


                if (itemModuleInfoDate != null) {
                    // read item.moduleInfoDate.tips
                    itemModuleInfoDateTips = itemModuleInfoDate.getTips();
                }


                if (itemButtonList0 != null) {
                    // read item.buttonList.get(0).buttonName
                    itemButtonListButtonName = itemButtonList0.getButtonName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // When item is null both values stay null and both text views are still set, to null,
            // so no earlier text is kept.
            TextViewBindingAdapter.setText(this.tvAttendanceExceptionContent, itemModuleInfoDateTips);
            TextViewBindingAdapter.setText(this.tvNowDeal, itemButtonListButtonName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
