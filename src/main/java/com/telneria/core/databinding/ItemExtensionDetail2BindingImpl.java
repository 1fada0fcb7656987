/*
 * Binds one seeker entry to a row that shows the name, a formatted recommend date and a progress
 * status, and makes the operation text clickable. setItem stores the model and sets a dirty bit.
 * executeBindings snapshots and clears the bits, reads the model's fields, and passes the date and
 * status through string helpers before setting the text. Taps on the operation text reach
 * _internalCallbackOnClick, which reads the current item's seeker and position ids.
 */
package com.telneria.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.core.BR;

public class ItemExtensionDetail2BindingImpl extends ItemExtensionDetail2Binding implements com.telneria.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ItemExtensionDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given, so the five views are located by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemExtensionDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as 1 to dateText, 2 to nameText, 4 to operationText and 3 to
        // progressText, following the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.dateText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.operationText.setTag(null);
        this.progressText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.telneria.core.generated.callback.OnClickListener(this, 1);
        // This must run after mCallback2 exists, because the first pass attaches it to
        // operationText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending item bit. 0x2 still triggers the text refresh through the
                // 0x3 mask.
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
        // Any variable other than item is left unhandled and reported as false.
        if (BR.item == variableId) {
            setItem((com.telneria.core.model.enterprise.recommend.RecommendSeekerChildModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.core.model.enterprise.recommend.RecommendSeekerChildModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are notified before the rebind is scheduled.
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
            // Taking and clearing the bits together keeps a concurrent setItem from being lost
            // between passes.
            mDirtyFlags = 0;
        }
        com.telneria.core.model.enterprise.recommend.RecommendSeekerChildModel item = mItem;
        java.lang.String progressTextJavaLangStringNull = null;
        java.lang.Integer status = null;
        java.lang.String nameTextSeekerName = null;
        java.lang.String dateTextRecommendDate = null;
        java.lang.String dateTextRecommendDateJavaLangStringHandleDate = null;

        // Either bit rebuilds all three text values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.seekerName
                    nameTextSeekerName = item.getSeekerName();
                    // read item.recommendDate
                    dateTextRecommendDate = item.getRecommendDate();
                    // read item.status
                    status = item.getStatus();
                }


                // read com.telneria.core.utils.StringHelperKt.handleDate(item.recommendDate)
                dateTextRecommendDateJavaLangStringHandleDate = com.telneria.core.utils.StringHelperKt.handleDate(dateTextRecommendDate);


                // read com.telneria.core.utils.StringHelperKt.checkStatus(androidx.databinding.ViewDataBinding.safeUnbox(item.status))
                progressTextJavaLangStringNull = com.telneria.core.utils.StringHelperKt.checkStatus(androidx.databinding.ViewDataBinding.safeUnbox(status));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateTextRecommendDateJavaLangStringHandleDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextSeekerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, progressTextJavaLangStringNull);
        }
        // Only a full invalidation attaches the click listener again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.operationText.setOnClickListener(mCallback2);
        }
    }

    /**
     * Uses mItem at tap time. Neither the tapped view nor sourceId is consulted.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        java.lang.Long itemSeekerId = null;
        java.lang.Long itemPositionId = null;
        com.telneria.core.model.enterprise.recommend.RecommendSeekerChildModel item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        // With no item set, the tap is ignored.
        if (itemJavaLangObjectNull) {




            // read item.seekerId
            itemSeekerId = item.getSeekerId();
            // read item.positionId
            itemPositionId = item.getPositionId();


            // Null ids are unboxed to 0L before they reach the helper.
            com.telneria.core.utils.ClickHelperKt.onViewClick(androidx.databinding.ViewDataBinding.safeUnbox(itemSeekerId), androidx.databinding.ViewDataBinding.safeUnbox(itemPositionId));
        }


    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
