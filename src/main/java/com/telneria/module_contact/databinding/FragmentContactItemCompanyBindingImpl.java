/*
 * Concrete company-row binding that maps the inflated view tree into an array, keeps the views it
 * writes to, and copies the item's name, image URL and selection flag into them. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads the item once and pushes its values through the
 * image and text adapters. mDirtyFlags starts with every bit set, so the first pass writes all
 * views.
 */
package com.telneria.module_contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_contact.BR;
import com.telneria.module_contact.R;

public class FragmentContactItemCompanyBindingImpl extends FragmentContactItemCompanyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by id rather than by binding tag, and they fill slots 4 and 5
        // after the tagged slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_company_tv, 4);
        sViewsWithIds.put(R.id.contact_select_toright_img, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView companyNameTv;

    public FragmentContactItemCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 covers slots 0 to 5, and mapBindings fills each slot from a view's binding
        // tag or from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentContactItemCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings matched, so the views'
        // tags are free for other use.
        this.contactHeadImg.setTag(null);
        this.contactSelectAllImg.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyNameTv = (android.widget.TextView) bindings[3];
        this.companyNameTv.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and the 0x3 mask in executeBindings accepts it
                // even when no item was ever set.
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
            setItem((com.telneria.module_contact.model.ContactCompanyItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.telneria.module_contact.model.ContactCompanyItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item changed, and OR keeps any pending full-rebind bit.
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
            // Copying and clearing under the lock means a setItem that arrives during the view
            // updates sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telneria.module_contact.model.ContactCompanyItemModel Item = mItem;
        java.lang.String ItemCompanyName = null;
        boolean ItemIsSelect = false;
        java.lang.String ItemImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, the name and URL stay null and the flag stays false, and those
                // defaults still go to the adapters below.
                if (Item != null) {
                    // read Item.companyName
                    ItemCompanyName = Item.getCompanyName();
                    // read Item.ImgUrl
                    ItemImgUrl = Item.getImgUrl();
                    // read Item.isSelect
                    ItemIsSelect = Item.isSelect();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both 0x1 and 0x2 lead here, so every pass rewrites all three views together.
            com.telneria.module_contact.util.BindingUitlKt.loadCompanyHead(this.contactHeadImg, ItemImgUrl);
            com.telneria.module_contact.util.BindingUitlKt.setSelectIcon(this.contactSelectAllImg, ItemIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameTv, ItemCompanyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
