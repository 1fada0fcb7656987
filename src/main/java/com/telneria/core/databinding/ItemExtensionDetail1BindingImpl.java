/*
 * Binds one referrer entry to a LinearLayout row of five text views and sends taps on the
 * pay-status text to a click helper. The constructor finds the views, builds the click callback
 * and calls invalidateAll, which schedules executeBindings. setItem stores a new model and sets a
 * dirty bit so the next pass reads it again. executeBindings turns the name, success count, bonus
 * and unpaid bonus into text and derives the status text and its color, while the click callback
 * reads whatever item is current at tap time. A synchronized long of dirty bits is the only state
 * shared between the setter and the binding pass.
 */
package com.telneria.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.core.BR;

public class ItemExtensionDetail1BindingImpl extends ItemExtensionDetail1Binding implements com.telneria.core.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback1;

    public ItemExtensionDetail1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is supplied, so the six views are collected by their binding tags: slot 0 is
        // the root LinearLayout and slots 1 to 5 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemExtensionDetail1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the markers used to find each view, so they do not stay on the views after
        // binding.
        this.mboundView0.setTag(null);
        this.moneyText.setTag(null);
        this.nameText.setTag(null);
        this.noPayText.setTag(null);
        this.numberText.setTag(null);
        this.payText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.telneria.core.generated.callback.OnClickListener(this, 1);
        // This must run after mCallback1 is built, because the first binding pass attaches that
        // listener to payText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending item bit is overwritten. 0x2 still
                // passes the 0x3 test, so the text is recomputed and the listener is attached
                // again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is handled. Any other id returns false, so the caller knows it
        // was not accepted.
        if (BR.item == variableId) {
            setItem((com.telneria.core.model.enterprise.recommend.RecommendReferrerChildModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.core.model.enterprise.recommend.RecommendReferrerChildModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The model is stored before the bit is set under the lock, so the rebind that follows
            // reads the new item.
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
        // Reading and clearing the flags under one lock means a concurrent setItem either falls
        // into this snapshot or leaves a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telneria.core.model.enterprise.recommend.RecommendReferrerChildModel item = mItem;
        int payStatusColor = 0;
        java.lang.String payStatusStr = null;
        java.lang.String nameTextReferrerUserName = null;
        java.lang.String numberTextSuccessNumJavaLangStringNull = null;
        java.lang.Integer status = null;
        java.lang.Double bonus = null;
        java.lang.String moneyTextBonusJavaLangStringNull = null;
        java.lang.Integer successNum = null;
        java.lang.Double unBonus = null;
        java.lang.String noPayTextUnBonusJavaLangStringNull = null;

        // Runs for either bit. For example, a setItem after the first pass leaves 0x1, 0x1 & 0x3
        // is nonzero, and all the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local stays null, so each text field is set to null and
                // the status falls back to 0 below.
                if (item != null) {
                    // read item.referrerUserName
                    nameTextReferrerUserName = item.getReferrerUserName();
                    // read item.successNum
                    successNum = item.getSuccessNum();
                    // read item.bonus
                    bonus = item.getBonus();
                    // read item.unBonus
                    unBonus = item.getUnBonus();
                    // read item.status
                    status = item.getStatus();
                }


                // A boxed number becomes text only when it is present: a successNum of 3 shows "3"
                // and a bonus of 12.5 shows "12.5", while null leaves the text null.
                if (successNum != null) {
                    // read item.successNum.toString()
                    numberTextSuccessNumJavaLangStringNull = successNum.toString();
                }
                if (bonus != null) {
                    // read item.bonus.toString()
                    moneyTextBonusJavaLangStringNull = bonus.toString();
                }
                if (unBonus != null) {
                    // read item.unBonus.toString()
                    noPayTextUnBonusJavaLangStringNull = unBonus.toString();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(item.status)
            int statusSafeUnboxItemStatus = androidx.databinding.ViewDataBinding.safeUnbox(status);


            // read com.telneria.core.utils.StringHelperKt.payColorState(androidx.databinding.ViewDataBinding.safeUnbox(item.status))
            payStatusColor = com.telneria.core.utils.StringHelperKt.payColorState(statusSafeUnboxItemStatus);
            // read com.telneria.core.utils.StringHelperKt.payState(androidx.databinding.ViewDataBinding.safeUnbox(item.status))
            payStatusStr = com.telneria.core.utils.StringHelperKt.payState(statusSafeUnboxItemStatus);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, moneyTextBonusJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextReferrerUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noPayText, noPayTextUnBonusJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, numberTextSuccessNumJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payText, payStatusStr);
            this.payText.setTextColor(payStatusColor);
        }
        // The listener is attached only on a full invalidation, not on each item change, because
        // the callback reads mItem itself when tapped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.payText.setOnClickListener(mCallback1);
        }
    }

    /**
     * Reads mItem at tap time rather than the item bound earlier. sourceId is not checked because
     * this binding has only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.status
        java.lang.Integer itemStatus = null;
        // item.referrerUserId
        java.lang.String itemReferrerUserId = null;
        // item
        com.telneria.core.model.enterprise.recommend.RecommendReferrerChildModel item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        // A tap with no item set does nothing.
        if (itemJavaLangObjectNull) {
            // read item.status
            itemStatus = item.getStatus();

            // The view supplies the Context, so a null view skips the helper call.
            if (callbackArg_0 != null) {
                // read item.referrerUserId
                itemReferrerUserId = item.getReferrerUserId();


                // A null status reaches the helper as 0 through safeUnbox.
                com.telneria.core.utils.ClickHelperKt.onViewClick(androidx.databinding.ViewDataBinding.safeUnbox(itemStatus), callbackArg_0.getContext(), itemReferrerUserId);
            }
        }


    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
